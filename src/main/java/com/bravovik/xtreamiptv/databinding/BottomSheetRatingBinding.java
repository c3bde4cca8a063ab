/*
 * Binds the bottom_sheet_rating layout, a LinearLayout with cancel, close and rate buttons, a
 * RatingBar, two text views, a title, an image and a sheet frame, to typed fields. inflate creates
 * the hierarchy and bind looks up the nine children by id, returning a binding only when all are
 * present and otherwise throwing NullPointerException naming the first one missing.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bravovik.xtreamiptv.R;

public final class BottomSheetRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ShapeableImageView btnCloseRating;

  @NonNull
  public final Button btnRateApp;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RatingBar rateApp;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private; bind is the only caller, so no field is ever null.
   */
  private BottomSheetRatingBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ShapeableImageView btnCloseRating, @NonNull Button btnRateApp,
      @NonNull ImageView imageView2, @NonNull RatingBar rateApp,
      @NonNull FrameLayout standardBottomSheet, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCloseRating = btnCloseRating;
    this.btnRateApp = btnRateApp;
    this.imageView2 = imageView2;
    this.rateApp = rateApp;
    this.standardBottomSheet = standardBottomSheet;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never goes to the inflater, so the returned root is always the layout's own
    // LinearLayout, which bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRatingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name; id is overwritten before each so that after
    // a break it identifies the missing child.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The resource ids mix styles, e.g. btn_close_rating and rate_app beside btnCancel, while
      // the fields are all camel case; renaming an id in the layout requires changing it here too.
      id = R.id.btn_close_rating;
      ShapeableImageView btnCloseRating = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRating == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      Button btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rate_app;
      RatingBar rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root changes
      // type.
      return new BottomSheetRatingBinding((LinearLayout) rootView, btnCancel, btnCloseRating,
          btnRateApp, imageView2, rateApp, standardBottomSheet, textView1, textView2, title);
    }
    // getResourceName turns the int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

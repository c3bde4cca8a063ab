/*
 * Binds the four required children of the profile_item layout to fields, either from a freshly
 * inflated tree or from an existing root. bind checks each id in order and constructs the binding
 * only when all of them are present; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravovik.xtreamiptv.R;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox fvLike;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final MaterialCardView parentLayout;

  @NonNull
  public final TextView wrapContent;

  private ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox fvLike,
      @NonNull ImageView heroImage, @NonNull MaterialCardView parentLayout,
      @NonNull TextView wrapContent) {
    this.rootView = rootView;
    this.fvLike = fvLike;
    this.heroImage = heroImage;
    this.parentLayout = parentLayout;
    this.wrapContent = wrapContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens on the next line and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup breaks straight to the throw. For example, a missing hero_image leaves id at
    // R.id.hero_image, and parent_layout and wrap_content are never searched.
    missingId: {
      id = R.id.fv_like;
      CheckBox fvLike = ViewBindings.findChildViewById(rootView, id);
      if (fvLike == null) {
        break missingId;
      }

      id = R.id.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      MaterialCardView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.wrap_content;
      TextView wrapContent = ViewBindings.findChildViewById(rootView, id);
      if (wrapContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException once all four
      // lookups have passed.
      return new ProfileItemBinding((LinearLayout) rootView, fvLike, heroImage, parentLayout,
          wrapContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

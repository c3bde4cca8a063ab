/*
 * Binds the bottom_sheet_filter layout, a ConstraintLayout with genre, rating and year chip groups
 * each paired with a NestedScrollView, a tab layout, a title, an image and a sheet frame, to typed
 * fields. Callers inflate or bind once and then use the fields directly; bind resolves all ten
 * children by id in a fixed order and builds the instance only when every one is found, so the
 * fields are never null.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.bravovik.xtreamiptv.R;

public final class BottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupGenre;

  @NonNull
  public final ChipGroup chipGroupRating;

  @NonNull
  public final ChipGroup chipGroupYear;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final NestedScrollView nestedScrollViewGenre;

  @NonNull
  public final NestedScrollView nestedScrollViewRating;

  @NonNull
  public final NestedScrollView nestedScrollViewYear;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TabLayout tabFilterLayout;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private; only bind creates instances, after checking each argument.
   */
  private BottomSheetFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupGenre, @NonNull ChipGroup chipGroupRating,
      @NonNull ChipGroup chipGroupYear, @NonNull ImageView imageView2,
      @NonNull NestedScrollView nestedScrollViewGenre,
      @NonNull NestedScrollView nestedScrollViewRating,
      @NonNull NestedScrollView nestedScrollViewYear, @NonNull FrameLayout standardBottomSheet,
      @NonNull TabLayout tabFilterLayout, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.chipGroupGenre = chipGroupGenre;
    this.chipGroupRating = chipGroupRating;
    this.chipGroupYear = chipGroupYear;
    this.imageView2 = imageView2;
    this.nestedScrollViewGenre = nestedScrollViewGenre;
    this.nestedScrollViewRating = nestedScrollViewRating;
    this.nestedScrollViewYear = nestedScrollViewYear;
    this.standardBottomSheet = standardBottomSheet;
    this.tabFilterLayout = tabFilterLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root has no layout params from a
    // container and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done separately below so bind still
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the @Nullable only holds when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    int id;
    // On each miss the block is left with id still holding the id just searched for, so only the
    // first missing child of the ten is reported.
    missingId: {
      id = R.id.chipGroupGenre;
      ChipGroup chipGroupGenre = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupGenre == null) {
        break missingId;
      }

      id = R.id.chipGroupRating;
      ChipGroup chipGroupRating = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupRating == null) {
        break missingId;
      }

      id = R.id.chipGroupYear;
      ChipGroup chipGroupYear = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupYear == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The three scroll views are looked up separately from the chip groups; a layout missing any
      // of them fails binding even if the chip groups exist.
      id = R.id.nestedScrollViewGenre;
      NestedScrollView nestedScrollViewGenre = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewGenre == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewRating;
      NestedScrollView nestedScrollViewRating = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewRating == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewYear;
      NestedScrollView nestedScrollViewYear = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewYear == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tabFilterLayout;
      TabLayout tabFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFilterLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; the arguments follow the constructor's
      // order, which is the same alphabetical order as the lookups.
      return new BottomSheetFilterBinding((ConstraintLayout) rootView, chipGroupGenre,
          chipGroupRating, chipGroupYear, imageView2, nestedScrollViewGenre, nestedScrollViewRating,
          nestedScrollViewYear, standardBottomSheet, tabFilterLayout, title);
    }
    // The exception message carries the resolved resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

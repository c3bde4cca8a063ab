/*
 * Binds the bottom_sheet_epg layout, a ConstraintLayout holding a loading indicator and its
 * container, an EPG list, tabs with a view pager, a title, an image and a sheet frame, to typed
 * fields. inflate produces the view and bind resolves the eight children by id in a fixed order,
 * throwing on the first one missing, so a constructed binding has every field non-null.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.bravovik.xtreamiptv.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class BottomSheetEpgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final RecyclerView epgRecyclerView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TabLayout tabEpgLayout;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private BottomSheetEpgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull RecyclerView epgRecyclerView,
      @NonNull ImageView imageView2, @NonNull RelativeLayout loadingLayout,
      @NonNull FrameLayout standardBottomSheet, @NonNull TabLayout tabEpgLayout,
      @NonNull MaterialTextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avi = avi;
    this.epgRecyclerView = epgRecyclerView;
    this.imageView2 = imageView2;
    this.loadingLayout = loadingLayout;
    this.standardBottomSheet = standardBottomSheet;
    this.tabEpgLayout = tabEpgLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created standalone and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it; the root is
    // then added by hand only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEpgBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on breaking out, it holds the id of the first
    // child that was not found.
    missingId: {
      id = R.id.avi;
      // ViewBindings.findChildViewById searches the views below the root for the id.
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.epgRecyclerView;
      RecyclerView epgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epgRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tabEpgLayout;
      TabLayout tabEpgLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabEpgLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new BottomSheetEpgBinding((ConstraintLayout) rootView, avi, epgRecyclerView,
          imageView2, loadingLayout, standardBottomSheet, tabEpgLayout, title, viewPager);
    }
    // getResourceName gives the package-qualified name, of the form package:id/title, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

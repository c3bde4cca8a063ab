/*
 * Binds the series screen's layout. inflate creates it, adds it to a parent when asked, and passes
 * the root to bind. bind fetches the eight views one by one and either builds a binding holding
 * them and the root, or throws at the first id it cannot find. Callers then reach the ad, loading
 * indicator, chip group, list and search box through the public fields.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.ChipGroup;
import com.bravovik.xtreamiptv.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Typed handles to the eight views of R.layout.series_fragment, rooted at a LinearLayout; all are
 * required.
 */
public final class SeriesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AdView comes from Google Mobile Ads. The binding only holds it, and loading an ad is left to
   * the caller.
   */
  @NonNull
  public final AdView adViewSeries;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final CheckBox btnClearData;

  @NonNull
  public final CheckBox btnFavoriteLive;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView recyclerParent;

  @NonNull
  public final EditText txtMainSearch;

  /**
   * Private: only bind calls it, after all eight lookups returned non-null, so no field is ever
   * null.
   */
  private SeriesFragmentBinding(@NonNull LinearLayout rootView, @NonNull AdView adViewSeries,
      @NonNull AVLoadingIndicatorView avi, @NonNull FrameLayout bottomFrameLayout,
      @NonNull CheckBox btnClearData, @NonNull CheckBox btnFavoriteLive,
      @NonNull ChipGroup chipGroup, @NonNull RecyclerView recyclerParent,
      @NonNull EditText txtMainSearch) {
    this.rootView = rootView;
    this.adViewSeries = adViewSeries;
    this.avi = avi;
    this.bottomFrameLayout = bottomFrameLayout;
    this.btnClearData = btnClearData;
    this.btnFavoriteLive = btnFavoriteLive;
    this.chipGroup = chipGroup;
    this.recyclerParent = recyclerParent;
    this.txtMainSearch = txtMainSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false and attaches by hand, so bind always receives the layout root, which
    // the LinearLayout cast below needs.
    View root = inflater.inflate(R.layout.series_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path can still read the last id tried.
    int id;
    // Lookups follow field order and stop at the first missing view. The ad view here uses
    // R.id.adView_series.
    missingId: {
      id = R.id.adView_series;
      AdView adViewSeries = ViewBindings.findChildViewById(rootView, id);
      if (adViewSeries == null) {
        break missingId;
      }

      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.bottomFrameLayout;
      FrameLayout bottomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameLayout == null) {
        break missingId;
      }

      // Example: if btn_clear_data is absent, the first three lookups succeed, the break leaves id
      // at R.id.btn_clear_data, and the exception names that id. Later views are never looked up.
      id = R.id.btn_clear_data;
      CheckBox btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.btn_favorite_live;
      CheckBox btnFavoriteLive = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteLive == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.recyclerParent;
      RecyclerView recyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParent == null) {
        break missingId;
      }

      id = R.id.txtMainSearch;
      EditText txtMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtMainSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new SeriesFragmentBinding((LinearLayout) rootView, adViewSeries, avi,
          bottomFrameLayout, btnClearData, btnFavoriteLive, chipGroup, recyclerParent,
          txtMainSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, never as a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

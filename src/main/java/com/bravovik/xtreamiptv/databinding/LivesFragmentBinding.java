/*
 * Binds the lives_fragment screen, a LinearLayout root with eleven required views, among them an
 * AdView, an AppBarLayout, three CheckBoxes, a SwipeRefreshLayout, a RecyclerView and an EditText.
 * inflate is the usual entry point and ends in bind. bind resolves all eleven in a fixed order and
 * builds the object only when every one exists. Views come from several libraries, so a layout
 * change that swaps a widget's class shows up here as a ClassCastException rather than a null.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravovik.xtreamiptv.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LivesFragmentBinding implements ViewBinding {
  /**
   * Not a public field; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and assigned once, so these references stay fixed for the life of the
   * binding even if views are later removed from the tree.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final CheckBox btnClearData;

  @NonNull
  public final CheckBox btnFavoriteLive;

  @NonNull
  public final CheckBox filterV2;

  @NonNull
  public final LinearLayout linearLayoutPitt;

  @NonNull
  public final LinearProgressIndicator progressBarLoadingMoreLive;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerParent;

  @NonNull
  public final EditText txtMainSearch;

  /**
   * Private, so the only route to an instance is bind, which guarantees every argument is
   * non-null.
   */
  private LivesFragmentBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout appBarLayout, @NonNull AVLoadingIndicatorView avi,
      @NonNull CheckBox btnClearData, @NonNull CheckBox btnFavoriteLive, @NonNull CheckBox filterV2,
      @NonNull LinearLayout linearLayoutPitt,
      @NonNull LinearProgressIndicator progressBarLoadingMoreLive,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerParent,
      @NonNull EditText txtMainSearch) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.avi = avi;
    this.btnClearData = btnClearData;
    this.btnFavoriteLive = btnFavoriteLive;
    this.filterV2 = filterV2;
    this.linearLayoutPitt = linearLayoutPitt;
    this.progressBarLoadingMoreLive = progressBarLoadingMoreLive;
    this.pullToRefresh = pullToRefresh;
    this.recyclerParent = recyclerParent;
    this.txtMainSearch = txtMainSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; bind relies on
    // receiving the LinearLayout itself.
    View root = inflater.inflate(R.layout.lives_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the layout lacked both avi and txtMainSearch, the third lookup fails first and the
    // exception names only avi; the remaining lookups never run.
    missingId: {
      id = R.id.adView;
      // This only fetches the reference to the AdView; nothing in bind loads or configures an ad.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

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

      id = R.id.filter_v2;
      CheckBox filterV2 = ViewBindings.findChildViewById(rootView, id);
      if (filterV2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutPitt;
      LinearLayout linearLayoutPitt = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPitt == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingMoreLive;
      // The declared type LinearProgressIndicator is checked when the result is assigned, so a
      // plain ProgressBar under this id would throw ClassCastException at this line.
      LinearProgressIndicator progressBarLoadingMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingMoreLive == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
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

      // Arguments follow the constructor's parameter order, which matches the field order. The
      // cast requires the layout's root to be a LinearLayout.
      return new LivesFragmentBinding((LinearLayout) rootView, adView, appBarLayout, avi,
          btnClearData, btnFavoriteLive, filterV2, linearLayoutPitt, progressBarLoadingMoreLive,
          pullToRefresh, recyclerParent, txtMainSearch);
    }
    // The id reaching here is always the one assigned just before the failing break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the movie_fragment screen: fourteen views under a LinearLayout root, among them an AdView,
 * a ChipGroup, a NavigationView, two EditTexts and two RecyclerViews. inflate builds the tree and
 * defers to bind. bind resolves each id in a fixed order and constructs the object only when all
 * fourteen exist; otherwise it throws a NullPointerException naming the first missing id. The two
 * EditTexts and the two RecyclerViews share a type, so only their ids keep them apart.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.bravovik.xtreamiptv.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class MovieFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under adView_movie, not the adView id that LivesFragmentBinding uses.
   */
  @NonNull
  public final AdView adViewMovie;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final CheckBox btnClearData;

  @NonNull
  public final CheckBox btnFavoriteLive;

  /**
   * The view carrying the categorySearchView id is cast to EditText when bind assigns it.
   */
  @NonNull
  public final EditText categorySearchView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final CheckBox filterV2;

  @NonNull
  public final LinearLayout linearLayoutPitt;

  @NonNull
  public final NavigationView navViewLive;

  @NonNull
  public final RecyclerView recyclerParent;

  @NonNull
  public final RecyclerView recyclerSearchCategory;

  @NonNull
  public final EditText txtMainSearch;

  /**
   * All fourteen parameters must arrive in this order; bind is the only caller.
   */
  private MovieFragmentBinding(@NonNull LinearLayout rootView, @NonNull AdView adViewMovie,
      @NonNull AppBarLayout appBarLayout, @NonNull AVLoadingIndicatorView avi,
      @NonNull FrameLayout bottomFrameLayout, @NonNull CheckBox btnClearData,
      @NonNull CheckBox btnFavoriteLive, @NonNull EditText categorySearchView,
      @NonNull ChipGroup chipGroup, @NonNull CheckBox filterV2,
      @NonNull LinearLayout linearLayoutPitt, @NonNull NavigationView navViewLive,
      @NonNull RecyclerView recyclerParent, @NonNull RecyclerView recyclerSearchCategory,
      @NonNull EditText txtMainSearch) {
    this.rootView = rootView;
    this.adViewMovie = adViewMovie;
    this.appBarLayout = appBarLayout;
    this.avi = avi;
    this.bottomFrameLayout = bottomFrameLayout;
    this.btnClearData = btnClearData;
    this.btnFavoriteLive = btnFavoriteLive;
    this.categorySearchView = categorySearchView;
    this.chipGroup = chipGroup;
    this.filterV2 = filterV2;
    this.linearLayoutPitt = linearLayoutPitt;
    this.navViewLive = navViewLive;
    this.recyclerParent = recyclerParent;
    this.recyclerSearchCategory = recyclerSearchCategory;
    this.txtMainSearch = txtMainSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so layout params declared on the LinearLayout root are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // movie_fragment is inflated against parent for layout params but is never attached by the
    // inflater; attaching is left to the check below.
    View root = inflater.inflate(R.layout.movie_fragment, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Fourteen checks, each able to end the block. For example, with bottomFrameLayout missing the
    // first three succeed, the fourth breaks, and chipGroup and later ids are never searched.
    missingId: {
      id = R.id.adView_movie;
      AdView adViewMovie = ViewBindings.findChildViewById(rootView, id);
      if (adViewMovie == null) {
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

      id = R.id.bottomFrameLayout;
      FrameLayout bottomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameLayout == null) {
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

      id = R.id.categorySearchView;
      EditText categorySearchView = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchView == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // ChipGroup and NavigationView come from the Material Components library; a layout using a
      // different class under these ids fails the cast at assignment.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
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

      id = R.id.nav_view_live;
      NavigationView navViewLive = ViewBindings.findChildViewById(rootView, id);
      if (navViewLive == null) {
        break missingId;
      }

      id = R.id.recyclerParent;
      // recyclerParent and recyclerSearchCategory are both RecyclerView, so swapping their ids in
      // the layout would bind each field to the other list without any error here.
      RecyclerView recyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParent == null) {
        break missingId;
      }

      id = R.id.recyclerSearchCategory;
      RecyclerView recyclerSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchCategory == null) {
        break missingId;
      }

      id = R.id.txtMainSearch;
      EditText txtMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtMainSearch == null) {
        break missingId;
      }

      // Argument order must match the constructor: fields of the same type, such as the two
      // RecyclerViews or the two EditTexts, would be silently swapped if reordered.
      return new MovieFragmentBinding((LinearLayout) rootView, adViewMovie, appBarLayout, avi,
          bottomFrameLayout, btnClearData, btnFavoriteLive, categorySearchView, chipGroup,
          filterV2, linearLayoutPitt, navViewLive, recyclerParent, recyclerSearchCategory,
          txtMainSearch);
    }
    // The message joins the fixed prefix and the resource name, so a missing categorySearchView
    // gives text ending in id/categorySearchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three views of live_by_category_activity: a CheckBox, a RecyclerView
 * and a TextView under a LinearLayout root. Both inflate overloads end in bind. bind resolves
 * every id and only then calls the private constructor, so no instance holds a missing view.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovik.xtreamiptv.R;

public final class LiveByCategoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox btnCloseActivityFavorite;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private LiveByCategoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox btnCloseActivityFavorite, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnCloseActivityFavorite = btnCloseActivityFavorite;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveByCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveByCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_by_category_activity, parent, false);
    // Attaching after inflation, instead of passing true to the inflater, keeps root pointing at
    // the layout's own LinearLayout, which bind then casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveByCategoryActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close_activity_favorite;
      CheckBox btnCloseActivityFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivityFavorite == null) {
        break missingId;
      }

      // The search covers the views below rootView; if an id occurs more than once in the tree,
      // the first match found is taken.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException even when all three children were found.
      return new LiveByCategoryActivityBinding((LinearLayout) rootView, btnCloseActivityFavorite,
          recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

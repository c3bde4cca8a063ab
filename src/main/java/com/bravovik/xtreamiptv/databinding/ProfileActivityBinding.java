/*
 * Wraps the profile_activity layout, whose LinearLayout root must contain a CheckBox, a
 * RecyclerView and a TextView, each under its own id. inflate builds the view tree and passes the
 * root to bind. bind finds the three children in order and builds the binding only when all are
 * present, and otherwise throws an exception with the first missing id.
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

public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox btnCloseActivityFavorite;

  /**
   * Only the view is held; nothing here configures it, so any adapter or layout manager must be
   * set by the caller.
   */
  @NonNull
  public final RecyclerView favoriteRecycler;

  @NonNull
  public final TextView textView;

  private ProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox btnCloseActivityFavorite, @NonNull RecyclerView favoriteRecycler,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnCloseActivityFavorite = btnCloseActivityFavorite;
    this.favoriteRecycler = favoriteRecycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    // For example, if btn_close_activity_favorite exists but favoriteRecycler does not, the block
    // exits with id equal to R.id.favoriteRecycler, and textView is not checked.
    missingId: {
      id = R.id.btn_close_activity_favorite;
      CheckBox btnCloseActivityFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivityFavorite == null) {
        break missingId;
      }

      id = R.id.favoriteRecycler;
      RecyclerView favoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecycler == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ProfileActivityBinding((LinearLayout) rootView, btnCloseActivityFavorite,
          favoriteRecycler, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

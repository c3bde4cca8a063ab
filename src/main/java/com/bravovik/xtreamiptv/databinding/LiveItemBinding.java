/*
 * Binds the live_item layout, a ConstraintLayout holding two ShapeableImageViews and a
 * MaterialTextView, to final fields. inflate inflates R.layout.live_item and passes the root to
 * bind. bind resolves fv_like, hero_image and movie_name in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bravovik.xtreamiptv.R;

public final class LiveItemBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout so getRoot exposes the layout's concrete root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView fvLike;

  @NonNull
  public final ShapeableImageView heroImage;

  @NonNull
  public final MaterialTextView movieName;

  private LiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView fvLike,
      @NonNull ShapeableImageView heroImage, @NonNull MaterialTextView movieName) {
    this.rootView = rootView;
    this.fvLike = fvLike;
    this.heroImage = heroImage;
    this.movieName = movieName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's width and height attributes become
    // layout params for that parent without adding the view yet.
    View root = inflater.inflate(R.layout.live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fv_like;
      // R.id.fv_like is a ShapeableImageView here but a CheckBox in FavoriteItemBinding; each
      // binding casts to its own layout's type, so neither can bind the other's tree.
      ShapeableImageView fvLike = ViewBindings.findChildViewById(rootView, id);
      if (fvLike == null) {
        break missingId;
      }

      id = R.id.hero_image;
      ShapeableImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.movie_name;
      MaterialTextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      return new LiveItemBinding((ConstraintLayout) rootView, fvLike, heroImage, movieName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the movie_item layout, whose ConstraintLayout root holds two ShapeableImageView children,
 * fvLike and posterIv, and exposes them as final fields. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up both children by id and builds the binding only
 * when both exist, and it can also wrap a view tree inflated elsewhere.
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
import com.bravovik.xtreamiptv.R;

public final class MovieItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView fvLike;

  @NonNull
  public final ShapeableImageView posterIv;

  private MovieItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView fvLike, @NonNull ShapeableImageView posterIv) {
    this.rootView = rootView;
    this.fvLike = fvLike;
    this.posterIv = posterIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, because attaching is always left to
    // the next line; attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    // fv_like is checked before poster_iv, so a layout missing both reports fv_like, since the
    // first break skips every later lookup.
    missingId: {
      id = R.id.fv_like;
      ShapeableImageView fvLike = ViewBindings.findChildViewById(rootView, id);
      if (fvLike == null) {
        break missingId;
      }

      id = R.id.poster_iv;
      ShapeableImageView posterIv = ViewBindings.findChildViewById(rootView, id);
      if (posterIv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new MovieItemBinding((ConstraintLayout) rootView, fvLike, posterIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

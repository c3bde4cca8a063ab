/*
 * Binds live_item_by_category, whose views mirror live_item: the same three ids with the same
 * types under a ConstraintLayout. The flow matches the other bindings, inflate then bind. bind
 * rejects any tree that lacks one of the ids.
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

public final class LiveItemByCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three public fields are non-null after construction. The constructor is private and is
   * reached only from bind, once every lookup has succeeded.
   */
  @NonNull
  public final ShapeableImageView fvLike;

  @NonNull
  public final ShapeableImageView heroImage;

  @NonNull
  public final MaterialTextView movieName;

  private LiveItemByCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView fvLike, @NonNull ShapeableImageView heroImage,
      @NonNull MaterialTextView movieName) {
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
  public static LiveItemByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view; the three-argument overload with the intended container gives
    // the root layout params for that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemByCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id is stored before the search so the error path below can name it; reversing these
      // two lines would report the previous id instead.
      id = R.id.fv_like;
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

      return new LiveItemByCategoryBinding((ConstraintLayout) rootView, fvLike, heroImage,
          movieName);
    }
    // With movie_name missing, fv_like and hero_image were found, id still holds R.id.movie_name,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

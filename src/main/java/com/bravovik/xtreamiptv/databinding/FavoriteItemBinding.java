/*
 * Holds direct references to the views of the favorite_item layout. inflate builds the view tree
 * and passes its root to bind, which finds the four child views by id and stores them in final
 * fields; bind also accepts a tree inflated elsewhere. An instance exists only after every lookup
 * has succeeded, so its public fields are never null.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravovik.xtreamiptv.R;

public final class FavoriteItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so getRoot returns it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox fvLike;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final MaterialCardView parentLayout;

  @NonNull
  public final TextView wrapContent;

  private FavoriteItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox fvLike,
      @NonNull ImageView heroImage, @NonNull MaterialCardView parentLayout,
      @NonNull TextView wrapContent) {
    this.rootView = rootView;
    this.fvLike = fvLike;
    this.heroImage = heroImage;
    this.parentLayout = parentLayout;
    this.wrapContent = wrapContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root instead of parent, while
    // parent still supplies its layout params; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fv_like;
      // The result is cast to CheckBox at this assignment, so a view of another type under fv_like
      // throws ClassCastException here rather than yielding null.
      CheckBox fvLike = ViewBindings.findChildViewById(rootView, id);
      if (fvLike == null) {
        break missingId;
      }

      id = R.id.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      MaterialCardView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.wrap_content;
      TextView wrapContent = ViewBindings.findChildViewById(rootView, id);
      if (wrapContent == null) {
        break missingId;
      }

      return new FavoriteItemBinding((LinearLayout) rootView, fvLike, heroImage, parentLayout,
          wrapContent);
    }
    // Reached only through a break, so id holds the first failed lookup: with fv_like present and
    // hero_image absent, the message names hero_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

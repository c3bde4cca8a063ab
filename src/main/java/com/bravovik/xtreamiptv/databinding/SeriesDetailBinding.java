/*
 * Binds the series_detail layout, whose root is a RelativeLayout, to typed fields for its
 * indicator, buttons, images, text, rating bar and list. inflate builds the tree and defers to
 * bind, which checks each child id in a fixed order and stops at the first one it cannot find,
 * reporting it through a NullPointerException. Only when every lookup succeeds does bind call the
 * private constructor. One field, movieDetail, is not looked up at all: it is the root itself, so
 * it and getRoot refer to the same object.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovik.xtreamiptv.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class SeriesDetailBinding implements ViewBinding {
  /**
   * Same object as movieDetail, since bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final CheckBox btnCloseActivity;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnTrainer;

  @NonNull
  public final TextView castView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView directorView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView logoPlay;

  /**
   * Never found by id, so it cannot be missing, and it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout movieDetail;

  @NonNull
  public final TextView ratingNumberView;

  @NonNull
  public final RatingBar ratingView;

  @NonNull
  public final RecyclerView recyclerParent;

  @NonNull
  public final RelativeLayout seriesMainPlay;

  @NonNull
  public final TextView textViewMovieDetail;

  @NonNull
  public final TextView yearNumberView;

  /**
   * Private, so only bind creates instances. The list has runs of same-typed parameters (TextView,
   * ImageView, RelativeLayout), so bind must pass them in exactly this order or fields get the
   * wrong views with no error.
   */
  private SeriesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull CheckBox btnCloseActivity,
      @NonNull Button btnPlay, @NonNull Button btnTrainer, @NonNull TextView castView,
      @NonNull TextView descriptionView, @NonNull TextView directorView,
      @NonNull TextView durationView, @NonNull ImageView imgView, @NonNull ImageView logoPlay,
      @NonNull RelativeLayout movieDetail, @NonNull TextView ratingNumberView,
      @NonNull RatingBar ratingView, @NonNull RecyclerView recyclerParent,
      @NonNull RelativeLayout seriesMainPlay, @NonNull TextView textViewMovieDetail,
      @NonNull TextView yearNumberView) {
    this.rootView = rootView;
    this.avi = avi;
    this.btnCloseActivity = btnCloseActivity;
    this.btnPlay = btnPlay;
    this.btnTrainer = btnTrainer;
    this.castView = castView;
    this.descriptionView = descriptionView;
    this.directorView = directorView;
    this.durationView = durationView;
    this.imgView = imgView;
    this.logoPlay = logoPlay;
    this.movieDetail = movieDetail;
    this.ratingNumberView = ratingNumberView;
    this.ratingView = ratingView;
    this.recyclerParent = recyclerParent;
    this.seriesMainPlay = seriesMainPlay;
    this.textViewMovieDetail = textViewMovieDetail;
    this.yearNumberView = yearNumberView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params without attaching. attachToParent set to true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run top to bottom, and the first null breaks out of this block to the throw. For
    // example, if btnPlay is absent, id is left at R.id.btnPlay, and btnTrainer and every later id
    // are not searched.
    missingId: {
      id = R.id.avi;
      // The found view is cast to this library indicator type. A view of another class with this
      // id throws ClassCastException rather than taking the missing-id path.
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.btn_close_activity;
      CheckBox btnCloseActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivity == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnTrainer;
      Button btnTrainer = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainer == null) {
        break missingId;
      }

      id = R.id.castView;
      TextView castView = ViewBindings.findChildViewById(rootView, id);
      if (castView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.directorView;
      TextView directorView = ViewBindings.findChildViewById(rootView, id);
      if (directorView == null) {
        break missingId;
      }

      id = R.id.durationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.logoPlay;
      ImageView logoPlay = ViewBindings.findChildViewById(rootView, id);
      if (logoPlay == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check, so it never triggers the missing-id
      // error. The cast runs before the remaining child lookups and throws ClassCastException
      // right away if the root is not a RelativeLayout.
      RelativeLayout movieDetail = (RelativeLayout) rootView;

      id = R.id.ratingNumberView;
      TextView ratingNumberView = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumberView == null) {
        break missingId;
      }

      id = R.id.ratingView;
      RatingBar ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.recyclerParent;
      RecyclerView recyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParent == null) {
        break missingId;
      }

      // A nested RelativeLayout found by id, unlike movieDetail, so it can go missing and is
      // reported as series_main_play.
      id = R.id.series_main_play;
      RelativeLayout seriesMainPlay = ViewBindings.findChildViewById(rootView, id);
      if (seriesMainPlay == null) {
        break missingId;
      }

      id = R.id.textViewMovieDetail;
      TextView textViewMovieDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieDetail == null) {
        break missingId;
      }

      id = R.id.yearNumberView;
      TextView yearNumberView = ViewBindings.findChildViewById(rootView, id);
      if (yearNumberView == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeeded. The root is cast again and passed
      // both as rootView and as movieDetail.
      return new SeriesDetailBinding((RelativeLayout) rootView, avi, btnCloseActivity, btnPlay,
          btnTrainer, castView, descriptionView, directorView, durationView, imgView, logoPlay,
          movieDetail, ratingNumberView, ratingView, recyclerParent, seriesMainPlay,
          textViewMovieDetail, yearNumberView);
    }
    // The name has the form "package:id/entry", for example
    // "com.bravovik.xtreamiptv:id/yearNumberView" when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is named. Views after it were never checked, so more may be
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

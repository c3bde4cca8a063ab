/*
 * Binds the player_custom_exo_view layout, a ConstraintLayout root, to 29 public final child
 * fields: a loading indicator, two BoxedVertical seek bars, buttons, text views and nested
 * layouts. inflate builds the view tree and passes the root to bind. bind resolves each child by
 * id in one fixed sequence and calls the private constructor only after every lookup has
 * succeeded, so no field of a returned binding is null. Five ids come from ExoPlayer's R class
 * rather than the app's, so the layout must declare those children under ExoPlayer's id names.
 */
package com.bravovik.xtreamiptv.databinding;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovik.xtreamiptv.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class PlayerCustomExoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AVLoadingIndicatorView comes from the com.wang.avi library, and this is the first child bind
   * searches for.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Comes from the boxedverticalseekbar library; volumeSeekBar has the same type, so only their
   * ids tell the two apart.
   */
  @NonNull
  public final BoxedVertical brightnessSeekBar;

  @NonNull
  public final ImageView btnCloseActivity;

  @NonNull
  public final ImageView btnHide;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ImageView changeRatioBtn;

  @NonNull
  public final TextView exoDuration;

  /**
   * Held as a FrameLayout, separate from exoFavoriteIcon, which bind finds under its own id.
   */
  @NonNull
  public final FrameLayout exoFavoriteButton;

  @NonNull
  public final ImageView exoFavoriteIcon;

  @NonNull
  public final ImageView exoFullscreen;

  @NonNull
  public final TextView exoItemTitle;

  @NonNull
  public final ImageButton exoNext10Sec;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev10Sec;

  /**
   * Typed as plain View, so callers must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imageBrightness;

  @NonNull
  public final ImageView imageVolume;

  @NonNull
  public final ConstraintLayout leftVolumnLayout;

  @NonNull
  public final ImageView listDataBtn;

  @NonNull
  public final ImageView picInPicBtn;

  @NonNull
  public final ConstraintLayout rightBrightnessLayout;

  @NonNull
  public final ImageView showCastBtn;

  @NonNull
  public final ImageView showEPGBtn;

  @NonNull
  public final TextView streamError;

  @NonNull
  public final BoxedVertical volumeSeekBar;

  /**
   * Private, so bind is the only way to get an instance. It takes the root first and then the 29
   * children in field order, so adding or removing a child means changing this signature and the
   * call in bind together.
   */
  private PlayerCustomExoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull LinearLayout bottomLayout,
      @NonNull BoxedVertical brightnessSeekBar, @NonNull ImageView btnCloseActivity,
      @NonNull ImageView btnHide, @NonNull ConstraintLayout centerLayout,
      @NonNull ImageView changeRatioBtn, @NonNull TextView exoDuration,
      @NonNull FrameLayout exoFavoriteButton, @NonNull ImageView exoFavoriteIcon,
      @NonNull ImageView exoFullscreen, @NonNull TextView exoItemTitle,
      @NonNull ImageButton exoNext10Sec, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev10Sec, @NonNull View exoProgressPlaceholder,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imageBrightness,
      @NonNull ImageView imageVolume, @NonNull ConstraintLayout leftVolumnLayout,
      @NonNull ImageView listDataBtn, @NonNull ImageView picInPicBtn,
      @NonNull ConstraintLayout rightBrightnessLayout, @NonNull ImageView showCastBtn,
      @NonNull ImageView showEPGBtn, @NonNull TextView streamError,
      @NonNull BoxedVertical volumeSeekBar) {
    this.rootView = rootView;
    this.avi = avi;
    this.bottomLayout = bottomLayout;
    this.brightnessSeekBar = brightnessSeekBar;
    this.btnCloseActivity = btnCloseActivity;
    this.btnHide = btnHide;
    this.centerLayout = centerLayout;
    this.changeRatioBtn = changeRatioBtn;
    this.exoDuration = exoDuration;
    this.exoFavoriteButton = exoFavoriteButton;
    this.exoFavoriteIcon = exoFavoriteIcon;
    this.exoFullscreen = exoFullscreen;
    this.exoItemTitle = exoItemTitle;
    this.exoNext10Sec = exoNext10Sec;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev10Sec = exoPrev10Sec;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.headerLayout = headerLayout;
    this.imageBrightness = imageBrightness;
    this.imageVolume = imageVolume;
    this.leftVolumnLayout = leftVolumnLayout;
    this.listDataBtn = listDataBtn;
    this.picInPicBtn = picInPicBtn;
    this.rightBrightnessLayout = rightBrightnessLayout;
    this.showCastBtn = showCastBtn;
    this.showEPGBtn = showEPGBtn;
    this.streamError = streamError;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root itself rather than any child; bind casts it to ConstraintLayout
    // before storing it here.
    return rootView;
  }

  @NonNull
  public static PlayerCustomExoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is created without layout parameters from any container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCustomExoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent, if any, only shapes the root's
    // layout parameters here.
    View root = inflater.inflate(R.layout.player_custom_exo_view, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so attachToParent true with a null parent throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCustomExoViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    // Every lookup below follows the same pattern: id is set first so that a null result can break
    // out with it. For example, if avi is found but bottomLayout is not, the block exits with id
    // equal to R.id.bottomLayout, and the 27 later children are never searched.
    missingId: {
      id = R.id.avi;
      // findChildViewById searches below rootView and returns null when nothing with this id is
      // found, and the check then turns that null into a break.
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBar;
      BoxedVertical brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.btn_close_activity;
      ImageView btnCloseActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivity == null) {
        break missingId;
      }

      id = R.id.btnHide;
      ImageView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.changeRatioBtn;
      ImageView changeRatioBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeRatioBtn == null) {
        break missingId;
      }

      // First of the five ids from ExoPlayer's R class; exo_pause, exo_play, exo_position and
      // exo_progress_placeholder below come from the same class.
      id = com.google.android.exoplayer2.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      // Despite its exo prefix, this id comes from the app's own R class, as do exo_favorite_icon,
      // exo_fullscreen and exo_item_title.
      id = R.id.exo_favorite_button;
      FrameLayout exoFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (exoFavoriteButton == null) {
        break missingId;
      }

      id = R.id.exo_favorite_icon;
      ImageView exoFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageView exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_item_title;
      TextView exoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (exoItemTitle == null) {
        break missingId;
      }

      // Also an app id, as is exo_prev_10_sec; both are held as ImageButton rather than ImageView.
      id = R.id.exo_next_10_sec;
      ImageButton exoNext10Sec = ViewBindings.findChildViewById(rootView, id);
      if (exoNext10Sec == null) {
        break missingId;
      }

      // If the view under this id is not an ImageButton, the assignment throws ClassCastException
      // instead of breaking out, since the check only tests for null.
      id = com.google.android.exoplayer2.R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev_10_sec;
      ImageButton exoPrev10Sec = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev10Sec == null) {
        break missingId;
      }

      // Held as plain View, so a view of any type under this id passes the check.
      id = com.google.android.exoplayer2.R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      // From here to volumeSeekBar, every id comes from the app's R class.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageBrightness;
      ImageView imageBrightness = ViewBindings.findChildViewById(rootView, id);
      if (imageBrightness == null) {
        break missingId;
      }

      id = R.id.imageVolume;
      ImageView imageVolume = ViewBindings.findChildViewById(rootView, id);
      if (imageVolume == null) {
        break missingId;
      }

      id = R.id.leftVolumnLayout;
      ConstraintLayout leftVolumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftVolumnLayout == null) {
        break missingId;
      }

      id = R.id.listDataBtn;
      ImageView listDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (listDataBtn == null) {
        break missingId;
      }

      id = R.id.picInPicBtn;
      ImageView picInPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (picInPicBtn == null) {
        break missingId;
      }

      id = R.id.rightBrightnessLayout;
      ConstraintLayout rightBrightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightBrightnessLayout == null) {
        break missingId;
      }

      id = R.id.showCastBtn;
      ImageView showCastBtn = ViewBindings.findChildViewById(rootView, id);
      if (showCastBtn == null) {
        break missingId;
      }

      id = R.id.showEPGBtn;
      ImageView showEPGBtn = ViewBindings.findChildViewById(rootView, id);
      if (showEPGBtn == null) {
        break missingId;
      }

      id = R.id.streamError;
      TextView streamError = ViewBindings.findChildViewById(rootView, id);
      if (streamError == null) {
        break missingId;
      }

      // Last lookup in the sequence; passing this check means all 29 children were found.
      id = R.id.volumeSeekBar;
      BoxedVertical volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise; the
      // arguments follow the constructor's field order.
      return new PlayerCustomExoViewBinding((ConstraintLayout) rootView, avi, bottomLayout,
          brightnessSeekBar, btnCloseActivity, btnHide, centerLayout, changeRatioBtn, exoDuration,
          exoFavoriteButton, exoFavoriteIcon, exoFullscreen, exoItemTitle, exoNext10Sec, exoPause,
          exoPlay, exoPosition, exoPrev10Sec, exoProgressPlaceholder, headerLayout, imageBrightness,
          imageVolume, leftVolumnLayout, listDataBtn, picInPicBtn, rightBrightnessLayout,
          showCastBtn, showEPGBtn, streamError, volumeSeekBar);
    }
    // getResourceName turns the saved id into its full name for the message, for example
    // com.bravovik.xtreamiptv:id/streamError when streamError is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Thin static wrappers that build a notification channel and a picture-in-picture params builder,
 * look up a typed system service and enter picture-in-picture. Each one passes its arguments
 * straight to the Android framework call and returns that call's result unchanged.
 */
package com.bravovik.xtreamiptv.views.activitys.main;

import android.app.NotificationChannel;
import android.app.PictureInPictureParams;

import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;

public final class ApiModelHelper {
  public static NotificationChannel newNotificationChannel(
      String channelId, CharSequence channelName, int importance) {
    return new NotificationChannel(channelId, channelName, importance);
  }

  public static PictureInPictureParams.Builder newPictureInPictureParamsBuilder() {
    return new PictureInPictureParams.Builder();
  }

  public static Object getSystemServiceOf(MainApplication activity, Class cls) {
    return activity.getSystemService(cls);
  }

  public static boolean enterPictureInPictureMode(
      PlayerActivity activity, PictureInPictureParams params) {
    return activity.enterPictureInPictureMode(params);
  }
}

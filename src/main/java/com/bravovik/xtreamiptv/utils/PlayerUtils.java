package com.bravovik.xtreamiptv.utils;

import android.content.Context;
import android.media.AudioManager;
import android.view.WindowManager;

import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;

/**
 * Start values for the player's volume and brightness bars, both on a 0-100 scale.
 */
public class PlayerUtils {

    /**
     * Sets the media stream volume to the given percent of its maximum, for example 60 of a
     * maximum of 15 gives 9.
     */
    public static void setVolume(int percent, PlayerActivity activity) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Multiplying first keeps integer precision: 33 percent of 15 gives 495 / 100 = 4. The
        // flag 0 shows no system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max * percent / 100, 0);
    }

    /**
     * Sets this window's brightness, 0-100 mapped to 0.0-1.0; the system setting is not changed.
     */
    public static void setBrightness(int percent, PlayerActivity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Float division, so 50 gives 0.5. Input is not clamped, and a negative result hands
        // brightness back to the system setting.
        params.screenBrightness = percent / 100f;
        activity.getWindow().setAttributes(params);
    }
}

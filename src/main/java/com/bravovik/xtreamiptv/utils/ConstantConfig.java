package com.bravovik.xtreamiptv.utils;

/**
 * App-wide switches and screen-state flags shared by the activities, fragments and adapters.
 */
public class ConstantConfig {
    // Feature switches; not final, so they can be turned off at run time (the rating one is logged
    // as a remote config by MainApplication)
    public static boolean IS_ADS_ON = true;
    public static boolean IS_SHOW_RATING = true;

    // True once the user has rated, or the prompt has been shown in this run
    public static boolean CACHE_APP_RATE = false;

    // True while a screen opened by the user (player, detail, favourites...) is in front
    public static boolean IS_USER_CLICKED_VIEW_ACTIVITY = false;
    /**
     * Plain static fields with no synchronization. They go back to these values whenever the
     * process restarts.
     */
    public static boolean IS_USER_PLAYING_XTREAM_ADS = false;
}

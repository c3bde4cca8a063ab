package com.bravovik.xtreamiptv.views.activitys.main;

/** Placeholder for app-open ads; MainApplication only declares a field of this type. */
public class AppOpenAdManager {
}

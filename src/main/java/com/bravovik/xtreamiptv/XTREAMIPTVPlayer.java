/*
 * Initializes the Realm database once per process, in Application.onCreate, before any activity
 * starts.
 */
package com.bravovik.xtreamiptv;

import android.app.Application;

import io.realm.Realm;

public class XTREAMIPTVPlayer extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}

// Stand-in for Google Mobile Ads (play-services-ads) MobileAds: no SDK and no network; initialize reports
// completion on the main thread, as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** The version of this stand-in. */
    public static String getVersion() {
        // This is a fixed string, not the SDK's version.
        return "0.0.0-stand-in";
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}

package com.bravovik.xtreamiptv.utils;

import com.bravovik.xtreamiptv.views.activitys.main.GoogleMobileAdsConsentManager;
import com.google.android.gms.ads.MobileAds;

/**
 * Ads set-up for the main activity. The tab fragments load their own banners.
 */
public class AdsActivityUtils {
    /** Initializes the Mobile Ads SDK; the caller checks first that consent allows ads. */
    public static void initAds(GoogleMobileAdsConsentManager consentManager) {
        // The completion callback does nothing, so no step here waits for initialization to
        // finish.
        MobileAds.initialize(consentManager.getActivity(), initializationStatus -> {
        });
    }
}

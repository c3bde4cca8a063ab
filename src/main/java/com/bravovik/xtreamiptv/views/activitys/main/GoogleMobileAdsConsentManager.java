package com.bravovik.xtreamiptv.views.activitys.main;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's ad consent through the User Messaging Platform: updates the consent information,
 * then shows the consent form if one is required.
 */
public class GoogleMobileAdsConsentManager {
    private final Activity activity;
    private final ConsentInformation consentInformation;

    /**
     * Called once consent gathering ends; error is null unless the update or the form failed.
     */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public GoogleMobileAdsConsentManager(Activity activity) {
        this.activity = activity;
        // UMP keeps consent across runs, so canRequestAds can already be true before gatherConsent
        // completes.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void gatherConsent(OnConsentGatheringCompleteListener listener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // The form is loaded only after the update succeeds. Either the form's result or the
        // update's error reaches the same listener, so it runs once per call.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}

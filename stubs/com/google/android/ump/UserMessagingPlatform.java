// Stand-in for Google's User Messaging Platform (UMP) entry point. Consent is never required here, so no
// consent form is ever loaded or shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /** A fresh consent state, not yet updated. */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    /** The form is not required, so the listener is told at once, with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}

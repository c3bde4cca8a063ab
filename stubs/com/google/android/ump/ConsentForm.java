// Stand-in for Google's User Messaging Platform (UMP) ConsentForm: only its dismissed listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** error is null when the form was not needed or was dismissed normally. */
        void onConsentFormDismissed(FormError error);
    }
}

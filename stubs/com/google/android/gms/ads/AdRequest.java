// Stand-in for Google Mobile Ads (play-services-ads) AdRequest: a request with no targeting; nothing is sent.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

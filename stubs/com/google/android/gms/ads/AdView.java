// Stand-in for Google Mobile Ads (play-services-ads) AdView: a banner view inflatable from XML. No network;
// loadAd shows a plain "Ad" placeholder of the banner's height in place of an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Records the request and shows the placeholder once (a later load keeps it). */
    public void loadAd(AdRequest adRequest) {
        if (this.adRequest == null) {
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            // Unlike the SDK, this fetches nothing. 50 dp at density 2 is 100 px.
            int height = Math.round(adSize.height * getResources().getDisplayMetrics().density);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        this.adRequest = adRequest;
    }
}

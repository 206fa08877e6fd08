// Stand-in for the Google Mobile Ads SDK's banner AdView. No ads service is rebuilt here, so a
// request loads nothing and the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.AdRequest;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the request; the SDK fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}

// Stand-in for the ad library's view: a plain box, as there is no ad network here. Each load
// is reported to the listener as loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The real AdView.loadAd takes an AdRequest.
     */
    public void loadAd() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}

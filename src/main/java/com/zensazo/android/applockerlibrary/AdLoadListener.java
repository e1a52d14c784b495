/*
 * Counts each failed ad load on the activity and requests a new ad right away; a successful load
 * triggers nothing.
 */
package com.zensazo.android.applockerlibrary;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener extends AdListener {
	final AppLockerActivity activity;
	
	AdLoadListener(AppLockerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAdLoaded() {
	}

    @Override
    public final void onAdFailedToLoad(int errorCode) {
    	activity.adErrorCount++;
        activity.loadAd();
    }
}

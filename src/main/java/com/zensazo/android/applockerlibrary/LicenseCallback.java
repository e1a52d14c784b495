/*
 * Forwards each licensing callback to the activity's licenseHandler as a message code, so the
 * result is handled on that handler's thread. Calls that arrive after the activity has begun
 * finishing are dropped.
 */
package com.zensazo.android.applockerlibrary;

import android.os.Message;

final class LicenseCallback implements com.android.vending.licensing.l {
	final AppLockerActivity activity;
	
	LicenseCallback(AppLockerActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void a() {
        if (!activity.isFinishing()) {
            activity.licenseHandler.sendEmptyMessage(742);
        }
    }

    @Override
    public final void b() {
        if (!activity.isFinishing()) {
            activity.licenseHandler.sendEmptyMessage(543);
        }
    }

    @Override
    public final void a(com.android.vending.licensing.m reason) {
        if (!activity.isFinishing()) {
            // The reason object travels in msg.obj, where LicenseHandler formats it into its error
            // text.
            Message msg = activity.licenseHandler.obtainMessage(987, reason);
            activity.licenseHandler.sendMessage(msg);
        }
    }
}

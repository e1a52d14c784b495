/*
 * Dialog button handler that acts like the cancel handler: it calls onLicenseWarningClosed on the
 * activity and does nothing else.
 */
package com.zensazo.android.applockerlibrary;

import android.content.DialogInterface;

final class ContinueClickListener implements DialogInterface.OnClickListener {
	final AppLockerActivity activity;
	
	ContinueClickListener(AppLockerActivity activity) {
		this.activity = activity;
	}
    
	@Override
	public final void onClick(DialogInterface dialog, int item) {
        activity.onLicenseWarningClosed();
	}
}

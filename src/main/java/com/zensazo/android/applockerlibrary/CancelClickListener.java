/*
 * Dialog button handler that only calls the activity's onLicenseWarningClosed; it neither
 * dismisses the dialog nor writes preferences.
 */
package com.zensazo.android.applockerlibrary;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final AppLockerActivity activity;
	
	CancelClickListener(AppLockerActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void onClick(DialogInterface dialog, int item) {
        activity.onLicenseWarningClosed();
    }
}

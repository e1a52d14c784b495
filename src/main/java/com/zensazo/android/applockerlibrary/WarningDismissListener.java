/*
 * Dialog button handler that saves license_check_warning_allowed as false and commits it before
 * calling onLicenseWarningClosed. The activity therefore sees the stored choice.
 */
package com.zensazo.android.applockerlibrary;

import android.content.DialogInterface;

final class WarningDismissListener implements DialogInterface.OnClickListener {
	final AppLockerActivity activity;
	
	WarningDismissListener(AppLockerActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void onClick(DialogInterface dialog, int item) {
        activity.prefsEditor.putBoolean("license_check_warning_allowed", false);
        activity.prefsEditor.commit();
        activity.onLicenseWarningClosed();        
    }
}

/*
 * Dialog button handler that closes the dialog, stops AppProtectService and then calls the
 * activity's onServiceStopped.
 */
package com.zensazo.android.applockerlibrary;

import android.content.DialogInterface;
import android.content.Intent;

import com.zensazo.android.applockerlibrary.service.AppProtectService;

public final class StopServiceClickListener implements DialogInterface.OnClickListener {
	final AppLockerActivity activity;

	public StopServiceClickListener(AppLockerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
        activity.stopService(new Intent(activity, AppProtectService.class));
        // This runs after the stop request, so the activity reacts to a service that has already
        // been told to stop.
        activity.onServiceStopped();
	}
}

/*
 * Restarts AppProtectService by stopping it and then starting it, then finishes the activity.
 * Clicks do nothing while the activity's appListAdapter is still null.
 */
package com.zensazo.android.applockerlibrary;

import android.content.Intent;
import android.view.View;

import com.zensazo.android.applockerlibrary.service.AppProtectService;

final class RestartServiceListener implements View.OnClickListener {
	final AppLockerActivity activity;
	
	RestartServiceListener(AppLockerActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void onClick(View v) {
        if (activity.appListAdapter != null) {
            activity.stopService(new Intent(activity, AppProtectService.class));
            activity.startService(new Intent(activity, AppProtectService.class));
            activity.finish();
        }
    }
}

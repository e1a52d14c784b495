package com.zensazo.android.applockerlibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This is a broadcast receiver that attaches the loaded app list to the list view
 */
final class ListRefreshReceiver extends BroadcastReceiver {
	final AppLockerActivity activity;
	
    ListRefreshReceiver(AppLockerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Hides the title progress spinner and attaches appListAdapter. If that field is still null,
	 * the list shows no rows.
	 */
	@Override
    public final void onReceive(Context c, Intent i) {
        activity.setProgressBarIndeterminateVisibility(false);
        activity.appListView.setAdapter(activity.appListAdapter);
    }
}

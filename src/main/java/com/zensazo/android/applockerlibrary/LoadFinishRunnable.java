/*
 * Builds the app list on the activity, then broadcasts ACTION_LOADFINISH, so receivers hear of it
 * only after loadAppList has returned.
 */
package com.zensazo.android.applockerlibrary;

import android.content.Intent;

final class LoadFinishRunnable implements Runnable {
	final AppLockerActivity activity;
	
	LoadFinishRunnable(AppLockerActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void run() {
    	activity.loadAppList();
        Intent intent=new Intent("com.zensazo.android.taskmanager.ACTION_LOADFINISH");
        activity.sendBroadcast(intent);
    }
}

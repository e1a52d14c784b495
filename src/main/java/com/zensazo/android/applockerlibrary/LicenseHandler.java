/*
 * Acts on the message codes sent by LicenseCallback. The outcome is saved under "license_granted"
 * in the activity's preference editor. Depending on the code, the activity then starts loading,
 * shows dialog 1, or shows a toast and finishes.
 */
package com.zensazo.android.applockerlibrary;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handles UI updates and showing dialogs based on license check results
 */
final class LicenseHandler extends Handler {
	final AppLockerActivity activity;
	
	LicenseHandler(AppLockerActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void handleMessage(Message msg) {
        // The progress indicator is hidden for any message, including codes that match no branch
        // below.
        activity.setProgressBarIndeterminateVisibility(false);
        if (msg.what == 742) {
            activity.progressDialog.dismiss();
            activity.prefsEditor.putBoolean("license_granted",true);
            activity.prefsEditor.commit();
            activity.licensed = true;
            activity.onLicenseGranted();
            activity.startLoading();
        } else if (msg.what == 543) {
            activity.progressDialog.dismiss();
            activity.prefsEditor.putBoolean("license_granted",false);
            activity.prefsEditor.commit();
            activity.showDialog(1);
        } else if (msg.what == 987) {
            activity.progressDialog.dismiss();
            // The reason object from msg.obj is formatted into the application_error string before
            // the activity finishes.
            String result = String.format(activity.getString(R.string.application_error),(com.android.vending.licensing.m) msg.obj);
            Toast.makeText(activity, "Received application error :" + result,0).show();
            activity.finish();
        }
    }
}

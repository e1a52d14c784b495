/*
 * Preference click handler that opens a FeedbackDialog titled with the app name and icon.
 * Returning true marks the click as handled, so no default action follows.
 */
package com.zensazo.android.applockerlibrary;

import android.preference.Preference;

import com.zensazo.common.ui.dialogs.FeedbackDialog;

final class OpenFeedbackListener implements Preference.OnPreferenceClickListener {
	final AppLockerPreferences preferences;
	
	OpenFeedbackListener(AppLockerPreferences preferences) {
		this.preferences = preferences;
	}
	
    @Override
    public final boolean onPreferenceClick(Preference preference) {
    	FeedbackDialog.show(preferences, preferences.getString(R.string.app_name), R.drawable.icon);
        return true;
    }
}

/*
 * Preference click handler that opens an AlternateDialog titled with the app name and icon.
 * Returning true marks the click as handled, so no default action follows.
 */
package com.zensazo.android.applockerlibrary;

import android.preference.Preference;

import com.zensazo.common.ui.dialogs.AlternateDialog;

final class OpenAlternateListener implements Preference.OnPreferenceClickListener {
	final AppLockerPreferences preferences;
	
	OpenAlternateListener(AppLockerPreferences preferences) {
		this.preferences = preferences;
	}
	
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AlternateDialog.show(preferences, preferences.getString(R.string.app_name), R.drawable.icon);
        return true;
    }
}

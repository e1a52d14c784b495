/*
 * Resets four checkbox options in the default shared preferences to true, then closes the
 * preference screen with RESULT_OK and shows a toast saying the defaults are back.
 */
package com.zensazo.android.applockerlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.Toast;

final class ResetOptionsListener implements Preference.OnPreferenceClickListener {
	final AppLockerPreferences preferences;
	
	ResetOptionsListener(AppLockerPreferences preferences) {
		this.preferences = preferences;
	}
	
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context= preferences.getBaseContext();
        SharedPreferences prefsBox = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsBoxEditor = prefsBox.edit();
        // Only these four keys are touched; the per-package lock flags that AppListAdapter keeps
        // in the same default preferences stay as they are.
        prefsBoxEditor.putBoolean("checkbox_autotips", true);
        prefsBoxEditor.putBoolean("checkbox_autostart", true);
        prefsBoxEditor.putBoolean("checkbox_downloadedapponly", true);
        prefsBoxEditor.putBoolean("checkbox_backgroundlock", true);
        // commit writes synchronously, so the reset values are stored before the screen finishes.
        prefsBoxEditor.commit();
        preferences.setResult(Activity.RESULT_OK);
        preferences.finish();
        // The toast uses the base context because it is shown after finish has been called on the
        // preference activity.
        Toast.makeText(context, "All options are using default parameters.", Toast.LENGTH_SHORT).show();
        return true;
    }
}

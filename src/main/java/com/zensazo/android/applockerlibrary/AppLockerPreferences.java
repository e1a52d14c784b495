/*
 * Builds the settings screen from R.xml.preferences and hooks click listeners, each given this
 * activity, to the reset_options, feedback, alternate and store entries. A key missing from the
 * XML makes findPreference return null, so its line would throw.
 */
package com.zensazo.android.applockerlibrary;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class AppLockerPreferences extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        findPreference("reset_options").setOnPreferenceClickListener(new ResetOptionsListener(this));
        findPreference("feedback").setOnPreferenceClickListener(new OpenFeedbackListener(this));
        findPreference("alternate").setOnPreferenceClickListener(new OpenAlternateListener(this));
        findPreference("store").setOnPreferenceClickListener(new OpenStoreListener(this));
    }
}

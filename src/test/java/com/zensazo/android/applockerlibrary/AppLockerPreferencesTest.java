/*
 * Checks the settings entries by calling each preference's click listener directly. Reset restores
 * four options to true and returns RESULT_OK. Store picks its link scheme by whether the
 * com.google.android.gms package is installed. Alternate and feedback open dialogs, and the
 * feedback dialog leads to a mail intent.
 */
package com.zensazo.android.applockerlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppLockerPreferencesTest {
    /**
     * Each is set false before the reset, so a true read afterwards, with false passed as the
     * default, shows that the reset wrote it.
     */
    static final String[] OPTIONS = {"checkbox_autotips", "checkbox_autostart", "checkbox_downloadedapponly", "checkbox_backgroundlock"};

    static void click(AppLockerPreferences screen, String key) {
        Preference preference = screen.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void resetFromMenuRestoresOptionsAndReloadsList() throws Exception {
        AppLockerActivity main = AppLockerActivityTest.start(AlertDialog.BUTTON_POSITIVE);
        shadowOf(main).clickMenuItem(2);
        // The screen must be started for a result, here with request code 1, for its RESULT_OK to
        // reach the main screen.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        AppLockerPreferences screen = Robolectric.buildActivity(AppLockerPreferences.class, opened).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        for (String option : OPTIONS) {
            prefs.edit().putBoolean(option, false).commit();
        }
        click(screen, "reset_options");
        for (String option : OPTIONS) {
            assertTrue(option, prefs.getBoolean(option, false));
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // Clearing the adapter means waitForList passes only once the result has started a fresh
        // load.
        main.appListView.setAdapter(null);
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        AppLockerActivityTest.waitForList(main);
    }

    @Test
    public void storeOpensMarketOnlyWithPlayServices() {
        AppLockerPreferences screen = Robolectric.setupActivity(AppLockerPreferences.class);
        click(screen, "store");
        // Without that package the link is https; after it is installed, the test expects the
        // market scheme.
        assertEquals("https", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        AppLockerActivityTest.install("com.google.android.gms", "Google Play services", true);
        click(screen, "store");
        assertEquals("market", shadowOf(screen).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void feedbackAndAlternateShowDialogs() {
        AppLockerPreferences screen = Robolectric.setupActivity(AppLockerPreferences.class);
        click(screen, "alternate");
        assertEquals("App Locker", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(screen, "feedback");
        // The feedback dialog's positive button should send a SENDTO intent with the app name as
        // subject.
        AppLockerActivityTest.press(AlertDialog.BUTTON_POSITIVE);
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("App Locker", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}

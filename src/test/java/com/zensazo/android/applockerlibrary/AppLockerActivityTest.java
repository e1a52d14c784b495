/*
 * Drives the main screen under Robolectric through its licence outcomes, app list, row locking and
 * ad reload. The LicenseChecker on this classpath calls b() at once, so a start with fresh
 * preferences leaves a licence dialog that start and press answer. waitForList then polls, because
 * loading ends on another thread. Default preferences are shared by the activities within one
 * test, which the second-start checks rely on.
 */
package com.zensazo.android.applockerlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.vending.licensing.m;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppLockerActivityTest {
    /**
     * system sets FLAG_SYSTEM, the flag loadAppList filters on.
     */
    static void install(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Starts the app and answers the licence warning with the given button. */
    static AppLockerActivity start(int button) throws InterruptedException {
        AppLockerActivity activity = Robolectric.setupActivity(AppLockerActivity.class);
        press(button);
        waitForList(activity);
        return activity;
    }

    /** Taps a button of the dialog on screen. */
    static void press(int button) {
        // Idling first runs posted work so the dialog is showing; idling afterwards runs the
        // click's effects before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForList(AppLockerActivity activity) throws InterruptedException {
        // Up to 500 tries of 10 ms, about five seconds, idling the main looper each time so work
        // posted back from the loading thread runs; the assert then fails if no adapter came.
        for (int i = 0; i < 500 && activity.appListView.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.appListView.getAdapter());
    }

    @Test
    public void refusedLicenceWarnsThenListsDownloadedAppsByLabel() throws Exception {
        install("org.other", "another app with a long label", false);
        install("org.system", "System", true);
        AppLockerActivity activity = start(AlertDialog.BUTTON_POSITIVE);
        assertFalse(activity.prefs.getBoolean("license_granted", true));
        assertFalse(activity.licensed);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        AppListAdapter adapter = activity.appListAdapter;
        // Two rows: org.other and the app's own package; org.system is dropped because
        // downloaded-only defaults to true.
        assertEquals(2, adapter.getCount());
        // The 29-character label is expected cut to 21 characters plus "...". A case-sensitive
        // compare would put "App Locker" first, since 'A' sorts before 'a', so the expected order
        // needs a compare that ignores case.
        assertEquals("another app with a lo...", label(activity, 0));
        assertEquals("App Locker", label(activity, 1));
    }

    static String label(AppLockerActivity activity, int position) {
        View row = activity.appListAdapter.getView(position, null, activity.appListView);
        return ((TextView) row.findViewById(R.id.app_label)).getText().toString();
    }

    @Test
    public void dontShowAgainSkipsTheWarningNextStart() throws Exception {
        // Neutral is don't-show-again; the next start should take the branch that loads without a
        // check, so no dialog is added.
        start(AlertDialog.BUTTON_NEUTRAL);
        int shown = ShadowDialog.getShownDialogs().size();
        AppLockerActivity next = Robolectric.setupActivity(AppLockerActivity.class);
        waitForList(next);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertFalse(next.licensed);
    }

    @Test
    public void grantedLicenceHidesAdAndIsRemembered() throws Exception {
        AppLockerActivity activity = Robolectric.setupActivity(AppLockerActivity.class);
        // Called after the refusal already reported during setup, a() should store the grant and
        // hide the ad.
        new LicenseCallback(activity).a();
        waitForList(activity);
        assertTrue(activity.prefs.getBoolean("license_granted", false));
        assertEquals(View.GONE, activity.adView.getVisibility());
        int shown = ShadowDialog.getShownDialogs().size();
        // This start finds license_granted, so it shows neither the progress dialog nor any other,
        // and the count stays the same.
        AppLockerActivity next = Robolectric.setupActivity(AppLockerActivity.class);
        waitForList(next);
        assertTrue(next.licensed);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void applicationErrorFinishes() {
        AppLockerActivity activity = Robolectric.setupActivity(AppLockerActivity.class);
        new LicenseCallback(activity).a(new m("NOT_MARKET_MANAGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boxAndRowLockAndUnlock() throws Exception {
        AppLockerActivity activity = start(AlertDialog.BUTTON_NEGATIVE);
        View row = activity.appListAdapter.getView(0, null, activity.appListView);
        String packageName = activity.getPackageName();
        // A lock is the package name used as a key in default preferences, the same key
        // AppProtectService reads.
        row.findViewById(R.id.app_checkbox).performClick();
        assertTrue(activity.prefs.getBoolean(packageName, false));
        // box binds a fresh row, so its check state is what the adapter reads back from prefs, not
        // the clicked view's own state.
        assertTrue(box(activity).isChecked());
        row.performClick();
        assertFalse(activity.prefs.getBoolean(packageName, true));
        assertFalse(box(activity).isChecked());
    }

    static CheckBox box(AppLockerActivity activity) {
        return activity.appListAdapter.getView(0, null, activity.appListView).findViewById(R.id.app_checkbox);
    }

    @Test
    public void failedAdCountsAndLoadsAgain() {
        AppLockerActivity activity = Robolectric.setupActivity(AppLockerActivity.class);
        int[] loads = {0};
        activity.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loads[0]++;
            }
        });
        // The failure should raise adErrorCount and reload; loadAd on this AdView reports each
        // load to the counting listener set above.
        new AdLoadListener(activity).onAdFailedToLoad(2);
        assertEquals(1, activity.adErrorCount);
        assertEquals(1, loads[0]);
    }
}

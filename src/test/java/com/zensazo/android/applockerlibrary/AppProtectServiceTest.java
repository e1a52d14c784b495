/*
 * Checks the lock service's once-a-second check against a faked top task, and the main screen's
 * restart button and stop menu item that start and stop it.
 */
package com.zensazo.android.applockerlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zensazo.android.applockerlibrary.service.AppProtectService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppProtectServiceTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void lockedAppOnTopSendsUserHome() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("org.locked", true).commit();
        // onCreate posts the first check one second ahead; nothing runs until the main looper is
        // advanced.
        Robolectric.setupService(AppProtectService.class);
        onTop("org.free");
        // org.free has no true entry in preferences, so no home intent is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        onTop("org.locked");
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    void onTop(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Advancing exactly one second runs one check, which reposts itself for the next second,
        // so each onTop call meets one check against the task just set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void restartButtonWaitsForTheList() throws Exception {
        AppLockerActivity activity = Robolectric.setupActivity(AppLockerActivity.class);
        // Before the warning is answered and the list loaded, the restart button should neither
        // start the service nor finish the screen.
        activity.findViewById(R.id.restart_button).performClick();
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(activity.isFinishing());
        AppLockerActivityTest.press(AlertDialog.BUTTON_POSITIVE);
        AppLockerActivityTest.waitForList(activity);
        // Once the list is ready, the same click starts AppProtectService and closes the main
        // screen.
        activity.findViewById(R.id.restart_button).performClick();
        assertEquals(AppProtectService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopFromMenuAsksFirst() {
        AppLockerActivity activity = Robolectric.setupActivity(AppLockerActivity.class);
        shadowOf(activity).clickMenuItem(1);
        // Cancel on the stop confirmation stops nothing; Stop stops the service and shows the
        // protection-stopped toast.
        AppLockerActivityTest.press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(app).getNextStoppedService());
        shadowOf(activity).clickMenuItem(1);
        AppLockerActivityTest.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(AppProtectService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(activity.getString(R.string.protection_stopped), ShadowToast.getTextOfLatestToast());
    }
}

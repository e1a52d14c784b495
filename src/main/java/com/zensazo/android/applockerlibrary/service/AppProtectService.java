package com.zensazo.android.applockerlibrary.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.util.List;

/**
 * Looks about once a second at the top running task, and sends the user to the home screen
 * when its package is locked (true under its name in the default shared preferences).
 */
public class AppProtectService extends Service {
    final Handler handler = new Handler();
    final Runnable check = new Runnable() {
        @Override
        public void run() {
            // Only the top task is asked for.
            List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
            // An empty task list is skipped. A package with no stored value counts as unlocked.
            if (!tasks.isEmpty() && PreferenceManager.getDefaultSharedPreferences(AppProtectService.this)
                    .getBoolean(tasks.get(0).topActivity.getPackageName(), false)) {
                // NEW_TASK is needed because a Service context has no task to start into.
                startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            // The check reposts itself each second. Only removeCallbacks in onDestroy ends the
            // loop.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The first check runs one second after creation, not at once.
        handler.postDelayed(check, 1000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Runs the main screen: it wires up the app list, restart button, ad and a receiver for the
 * load-finished broadcast, then picks one of three start paths from stored preferences. A
 * remembered grant hides the ad and loads at once. While the warning is allowed, a progress dialog
 * covers a licence check whose callback takes over. Otherwise loading starts unchecked. Loading
 * runs LoadFinishRunnable on a new thread, and loadAppList builds appListAdapter from the package
 * manager.
 */
package com.zensazo.android.applockerlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.android.vending.licensing.LicenseChecker;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The main screen: the licence check, the list of installed apps to lock, and the ad.
 */
public class AppLockerActivity extends Activity {
    PackageManager packageManager;
    /**
     * Never changed in this class; the tests expect AdLoadListener to raise it once per failed ad
     * load.
     */
    int adErrorCount;
    LicenseHandler licenseHandler;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ProgressDialog progressDialog;
    /**
     * Set true here only from a stored grant; the other start paths leave it false in this class.
     */
    boolean licensed;
    ListView appListView;
    AppListAdapter appListAdapter;
    AdView adView;
    ListRefreshReceiver listRefreshReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can't be requested once content
        // is set; it enables the title-bar spinner.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.main);
        packageManager = getPackageManager();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        appListView = findViewById(R.id.app_list);
        findViewById(R.id.restart_button).setOnClickListener(new RestartServiceListener(this));
        adView = findViewById(R.id.ad_view);
        adView.setAdListener(new AdLoadListener(this));
        loadAd();
        listRefreshReceiver = new ListRefreshReceiver(this);
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts of this action out; onDestroy
        // unregisters this same instance.
        registerReceiver(listRefreshReceiver, new IntentFilter("com.zensazo.android.taskmanager.ACTION_LOADFINISH"),
                RECEIVER_NOT_EXPORTED);
        licenseHandler = new LicenseHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.checking_license));
        // license_granted (default false) is tested before license_check_warning_allowed (default
        // true), so a fresh install with neither key takes the check path.
        if (prefs.getBoolean("license_granted", false)) {
            licensed = true;
            onLicenseGranted();
            startLoading();
        } else if (prefs.getBoolean("license_check_warning_allowed", true)) {
            setProgressBarIndeterminateVisibility(true);
            progressDialog.show();
            // onCreate starts no loading on this path; onLicenseWarningClosed is this class's
            // entry for starting it afterwards.
            new LicenseChecker().checkAccess(new LicenseCallback(this));
        } else {
            // No stored grant and the warning turned off: licensed stays false and the ad stays
            // visible.
            startLoading();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(listRefreshReceiver);
        super.onDestroy();
    }

    void loadAd() {
        adView.loadAd();
    }

    /**
     * A licensed user sees no ad.
     */
    void onLicenseGranted() {
        adView.setVisibility(View.GONE);
    }

    void onLicenseWarningClosed() {
        startLoading();
    }

    void onServiceStopped() {
        Toast.makeText(this, R.string.protection_stopped, Toast.LENGTH_SHORT).show();
    }

    void startLoading() {
        // The spinner is only switched on here; LoadFinishRunnable runs off the main thread, so
        // its work doesn't block the UI.
        setProgressBarIndeterminateVisibility(true);
        new Thread(new LoadFinishRunnable(this)).start();
    }

    /**
     * Lists the installed packages sorted by label, leaving out system apps while
     * checkbox_downloadedapponly is set.
     */
    void loadAppList() {
        // Defaults to true, so until the option is saved, system apps are left out.
        boolean downloadedOnly = prefs.getBoolean("checkbox_downloadedapponly", true);
        List<PackageInfo> apps = new ArrayList<>();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            // Example: a package with FLAG_SYSTEM set is kept only when downloadedOnly is false;
            // one without the flag is always kept.
            if (!downloadedOnly || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(info);
            }
        }
        Collections.sort(apps, new AppLabelComparator(this));
        // Only stored in the field; this method does not attach it to appListView.
        appListAdapter = new AppListAdapter(this, apps);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 2 is the stop confirmation that menu item 1 opens through showDialog(2); ids other
        // than 1 and 2 go to super.
        if (id == 1) {
            return new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.license_warning)
                    .setPositiveButton(R.string.continue_button, new ContinueClickListener(this))
                    .setNeutralButton(R.string.dont_show_again, new WarningDismissListener(this))
                    .setNegativeButton(android.R.string.cancel, new CancelClickListener(this)).create();
        } else if (id == 2) {
            return new AlertDialog.Builder(this).setTitle(R.string.stop_protection).setMessage(R.string.stop_confirm)
                    .setPositiveButton(R.string.stop, new StopServiceClickListener(this))
                    .setNegativeButton(android.R.string.cancel, new DismissClickListener()).create();
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, R.string.stop_protection);
        menu.add(0, 2, 0, R.string.settings);
        menu.add(0, 3, 0, R.string.about);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            showDialog(2);
        } else if (item.getItemId() == 2) {
            startActivityForResult(new Intent(this, AppLockerPreferences.class), 1);
        } else if (item.getItemId() == 3) {
            startActivity(new Intent(this, AboutWnd.class));
        }
        return true;
    }

    /**
     * The settings screen answers RESULT_OK after a reset; the options decide which apps are listed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as leaving settings with back, keeps the current list.
        if (resultCode == RESULT_OK) {
            startLoading();
        }
    }
}

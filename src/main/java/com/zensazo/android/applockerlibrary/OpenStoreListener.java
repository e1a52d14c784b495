/*
 * Opens a store page through an ACTION_VIEW intent whose URI depends on the package. A package
 * name containing "amazon" picks that store's web link. Otherwise, the presence of the
 * com.google.android.gms package chooses between a market: search URI and an https page.
 */
package com.zensazo.android.applockerlibrary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.zensazo.common.library.util.PackageUtils;

final class OpenStoreListener implements Preference.OnPreferenceClickListener {
	final AppLockerPreferences preferences;
	
	OpenStoreListener(AppLockerPreferences preferences) {
		this.preferences = preferences;
	}
	
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = preferences;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String packageName = context.getPackageName();
        // This is a plain substring test, so any package name containing "amazon" takes this
        // branch.
        if (packageName.contains("amazon")) {
            intent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="+packageName+"&showAll=1"));
        } else {
        	if (!PackageUtils.isPackageInstalled(context, "com.google.android.gms")) {
        		intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Mobile+Labs"));
        	}
        	else {
        		intent.setData(Uri.parse("market://search?q=pub:\"Sample Mobile Labs\""));
        	}
        }
        context.startActivity(intent);
        return true;
    }
}

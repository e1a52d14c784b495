package com.zensazo.android.applockerlibrary;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.Comparator;

public final class AppLabelComparator implements Comparator {
	final AppLockerActivity activity;
	
	public AppLabelComparator(AppLockerActivity activity) {
		this.activity = activity;
	}
	
        /**
         * Sorts case-insensitively by application label, lowercased with the default locale.
         * Appending to "" turns a null label into "null". Items that are not PackageInfo throw
         * ClassCastException.
         */
        @Override
        public final int compare(Object obj, Object obj1) {
        	PackageInfo info = (PackageInfo)obj;
            PackageInfo info1 = (PackageInfo)obj1;
            ApplicationInfo applicationInfo = info.applicationInfo;
            String label = (new StringBuilder()).append("").append(activity.packageManager.getApplicationLabel(applicationInfo)).toString();
            ApplicationInfo applicationInfo1 = info1.applicationInfo;
            String label1 = (new StringBuilder()).append("").append(activity.packageManager.getApplicationLabel(applicationInfo1)).toString();
            return label.toLowerCase().compareTo(label1.toLowerCase());
        }
}

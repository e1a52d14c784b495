package com.zensazo.android.applockerlibrary;

import android.content.pm.PackageInfo;

import java.util.Comparator;

public final class AppLabelComparator implements Comparator {
	final AppLockerActivity activity;
	
	public AppLabelComparator(AppLockerActivity activity) {
		this.activity = activity;
	}
	
        /**
         * Sorts case-insensitively by application label, lowercased with the default locale.
         * String.valueOf turns a null label into "null". Items that are not PackageInfo throw
         * ClassCastException.
         */
        @Override
        public final int compare(Object first, Object second) {
        	PackageInfo info = (PackageInfo) first;
            PackageInfo otherInfo = (PackageInfo) second;
            String label = String.valueOf(activity.packageManager.getApplicationLabel(info.applicationInfo));
            String otherLabel = String.valueOf(activity.packageManager.getApplicationLabel(otherInfo.applicationInfo));
            return label.toLowerCase().compareTo(otherLabel.toLowerCase());
        }
}

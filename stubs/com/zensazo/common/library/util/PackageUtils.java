// Stand-in for the maker's common library, which can't be had here.
package com.zensazo.common.library.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

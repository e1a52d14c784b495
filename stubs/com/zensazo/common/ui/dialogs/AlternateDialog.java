// Stand-in for the maker's common library, which can't be had here.
package com.zensazo.common.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;

public final class AlternateDialog {
    public static void show(Context context, String appName, int iconRes) {
        new AlertDialog.Builder(context).setTitle(appName).setIcon(iconRes)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}

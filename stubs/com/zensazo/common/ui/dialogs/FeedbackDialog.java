// Stand-in for the maker's common library, which can't be had here.
package com.zensazo.common.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class FeedbackDialog {
    public static void show(Context context, String appName, int iconRes) {
        new AlertDialog.Builder(context).setTitle(appName).setIcon(iconRes)
                .setMessage("Tell us what you think.")
                .setPositiveButton("Send", (dialog, which) -> context.startActivity(
                        new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, appName)))
                .show();
    }
}

/*
 * Dialog button handler that closes the dialog and has no other effect.
 */
package com.zensazo.android.applockerlibrary;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();
    }
}

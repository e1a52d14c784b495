/*
 * Caches a list row's checkbox, icon and label views, so recycled rows need no new findViewById
 * lookups.
 */
package com.zensazo.android.applockerlibrary;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    CheckBox checkBox;
    ImageView icon;
    TextView label;
}

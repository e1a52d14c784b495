/*
 * Saves the state of one row's checkbox after the box is clicked. The adapter's checked array and
 * a boolean preference keyed by the package name are both set to the box's new state, then
 * committed at once.
 */
package com.zensazo.android.applockerlibrary;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;

final class AppCheckClickListener implements View.OnClickListener {
	final AppListAdapter adapter;
	final SharedPreferences preferences;
	final int position;
	final PackageInfo info;
	
	AppCheckClickListener(AppListAdapter adapter, SharedPreferences preferences, int position, PackageInfo info) {
		this.adapter = adapter;
		this.preferences = preferences;
		this.position = position;
		this.info = info;
	}
	
    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor prefEditor = preferences.edit();
        // The CheckBox has already toggled when onClick runs, so isChecked gives the new state.
        boolean result = ((CheckBox) v).isChecked();
        if (result) {
            adapter.checked[position] = true;
        } else {
        	adapter.checked[position] = false;
            prefEditor.remove(info.packageName);
        }
        prefEditor.putBoolean(info.packageName, result);
        prefEditor.commit();
    }
}

/*
 * Lets a tap anywhere on a list row toggle that row's checkbox. The new state is set on the box,
 * in the adapter's checked array and as a preference keyed by the package name, then committed.
 */
package com.zensazo.android.applockerlibrary;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;

final class AppRowClickListener implements View.OnClickListener {
	final AppListAdapter adapter;
	final SharedPreferences preferences;
	final int position;
	final PackageInfo info;
	
	AppRowClickListener(AppListAdapter adapter, SharedPreferences preferences, int position, PackageInfo info) {
		this.adapter = adapter;
		this.preferences = preferences;
		this.position = position;
		this.info = info;
	}
	
    @Override
    public final void onClick(View v) {
    	boolean result;
        SharedPreferences.Editor prefEditor = preferences.edit();
        // v is the row, so the checkbox is found among its children; unlike a direct box click,
        // its state here is still the old one.
        CheckBox cb = v.findViewById(R.id.app_checkbox);
        if (cb.isChecked()) {
            adapter.checked[position] = false;
            prefEditor.remove(info.packageName);
            result = false;
        } else {
            adapter.checked[position] = true;
            result = true;
        }
        cb.setChecked(result);
        prefEditor.putBoolean(info.packageName, result);
        prefEditor.commit();
    }
}

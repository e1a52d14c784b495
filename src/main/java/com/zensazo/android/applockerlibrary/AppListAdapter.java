/*
 * Backs the app list. Each row shows a package's icon, its label cut to fit, and a checkbox whose
 * state comes from a default shared preference keyed by the package name. getView rebinds recycled
 * rows through a ViewHolder and attaches an AppCheckClickListener and an AppRowClickListener. Both
 * listeners write that preference and the checked array owned here. The list passed in must hold
 * PackageInfo objects.
 */
package com.zensazo.android.applockerlibrary;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {
	private static int maxLabelLength = 24;
	private static int shortLabelLength = 16;
    private List packages;
    private AppLockerActivity activity;
    private LayoutInflater inflater;
    private PackageManager packageManager;
    ViewHolder viewHolder;
    /**
     * Holds each row's checked state by position; its length is fixed from the list size at
     * construction, so the list must not grow afterwards.
     */
    boolean[] checked;

    public AppListAdapter(AppLockerActivity c, List apppackages) {
        inflater = LayoutInflater.from(c);
        packages = apppackages;
        activity = c;
        packageManager = activity.getPackageManager();
        checked = new boolean[getCount()];
    }

    @Override
    public final int getCount() {
        return packages.size();
    }

    /**
     * Returns the boxed position rather than the PackageInfo.
     */
    @Override
	public final Object getItem(int pos) {
		return pos;
	}
	
    @Override
	public final long getItemId(int pos) {
		return pos;
	}

    @Override
	public final View getView(int position, View view, ViewGroup parent) {
        PackageInfo p;
        String label;

        // A null view means there is no row to recycle, so one is inflated and its child views are
        // cached in a ViewHolder tag.
        if (view == null) {
            view = inflater.inflate(R.layout.app_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.icon = view.findViewById(R.id.app_icon);
            viewHolder.label = view.findViewById(R.id.app_label);
            viewHolder.checkBox = view.findViewById(R.id.app_checkbox);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        p = (PackageInfo) packages.get(position);

        view.setVisibility(View.VISIBLE);
        ApplicationInfo info = p.applicationInfo;
        label = String.valueOf(packageManager.getApplicationLabel(info));
        // For example, a 30-character label becomes its first 21 characters plus "...", 24 in all;
        // a label of exactly 24 characters is also cut.
        if (label.length() >= maxLabelLength) {
            label = label.substring(0, maxLabelLength - 3) + "...";
        }
        SharedPreferences prefsBox = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean select = prefsBox.getBoolean(p.packageName,false);
        viewHolder.checkBox.setChecked(select);
        checked[position] = select;
        viewHolder.icon.setImageDrawable(info.loadIcon(packageManager));
        viewHolder.label.setText(label);
        // New listeners are attached on every bind, so a recycled row acts on its current position
        // and package.
        viewHolder.checkBox.setOnClickListener(new AppCheckClickListener(this, prefsBox, position, p));
        view.setOnClickListener(new AppRowClickListener(this, prefsBox, position, p));
        return view;
    }
}

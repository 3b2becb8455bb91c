/*
 * Holds one package with a large cache: its name, its cache size in bytes, and the icon and label
 * looked up at construction. Its text colour starts white and turns grey when the row is clicked.
 * createView builds a fresh CacheEntryView row from these fields.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public class CacheEntry {
	final CacheCleanerFragment owner;
	String packageName;
	long cacheSize;
	int textColor;
	Drawable icon;
	String label;

	public CacheEntry(CacheCleanerFragment cacheCleaner, String packageName, long cacheSize) {
		owner = cacheCleaner;
		this.packageName = packageName;
		this.cacheSize = cacheSize;
		this.textColor = Color.WHITE;

		ApplicationInfo applicationInfo = null;
		try {
			// Icon and label come from the fragment's package manager, so packageManager must be
			// set before any entry is built.
			applicationInfo = owner.packageManager.getApplicationInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch(PackageManager.NameNotFoundException ex) {
			// An app uninstalled since its size was read keeps the default icon and its package name.
			applicationInfo = new ApplicationInfo();
			applicationInfo.packageName = packageName;
		}
		icon = applicationInfo.loadIcon(owner.packageManager);
		label = applicationInfo.loadLabel(owner.packageManager).toString();
		if(label == null) {
			label = "Unkown";
		}
	}
	
	public View createView(Context context) {
		return new CacheEntryView(this, context);
	}
}

/*
 * One running process, tied to one package. The constructor copies its pid and importance, loads
 * its icon and label from the package manager, then classifies it. classify sets the category code
 * and whether the item starts selected. Key processes get 20, 22 or 23 and a label from the
 * key-process table. Non-system packages get 0, platform packages 10, and other system services
 * 30.
 */
package com.tools.androidsystemcleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.tools.util.PackageLists;

public class ProcessItem {
	String packageName, summary, label;
	Drawable icon;
	boolean selected;
	int category, importance;
	int pid;
	
	final ProcessListFragment owner;
	
	public ProcessItem(ProcessListFragment o, ActivityManager.RunningAppProcessInfo runningAppInfo, String pkg) {
		owner = o;
		summary = owner.getString(R.string.process_count);
		// Stays -1 for this app itself and for system processes that none of the branches in
		// classify match.
		category = -1;
		
		packageName = pkg;
		importance = runningAppInfo.importance;
		pid = runningAppInfo.pid;
		
		ApplicationInfo applicationInfo = null;
		try {
			applicationInfo = o.packageManager.getApplicationInfo(pkg, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			// A process that is no installed package keeps the default icon and its package name.
			applicationInfo = new ApplicationInfo();
			applicationInfo.packageName = pkg;
		}
		// For a package that isn't installed, these calls run on the bare ApplicationInfo built
		// above.
		icon = applicationInfo.loadIcon(o.packageManager);
		label = applicationInfo.loadLabel(o.packageManager).toString();
		if (label == null) label = "Unkown";
		
		classify();
	}
	
	public View createView(Context context) {
		return new ClearItemView(this, context);
	}
	
	public void classify() {
		// This app itself is left with category -1 and not selected.
		if (!packageName.equals(owner.getActivity().getPackageName())) {
			if (PackageLists.keyProcessNames.containsKey(packageName)) {//判定系统关键进程
				switch (importance) {
				case ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE:
					category = 22;
					break;
				default:
					// Key processes that aren't running as a service are preselected unless they
					// are in keptPackages.
					if (PackageLists.keptPackages.contains(packageName)) category = 23;
					else {
						category = 20;
						selected = true;
					}
					break;
				}
				// A key process is then shown by the name from keyProcessNames, not its package
				// label.
				label = (String) PackageLists.keyProcessNames.get(packageName);
			} else if (!PackageLists.systemPackages.contains(packageName)) {
				category = 0;// 第三方,系统应用都例外
			} else if (PackageLists.platformPackages.contains(packageName)) {
				category = 10;// 平台相关
			} else {
				switch (importance) {
				case ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE:
					category = 30;
					// System services are preselected only at API level ECLAIR_MR1 or lower.
					if (Integer.parseInt(Build.VERSION.SDK) <= Build.VERSION_CODES.ECLAIR_MR1) selected = true;
					else selected = false;
					break;
				// Cached and empty processes are preselected, but their category stays -1.
				case ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED:
					selected = true;
					break;
				case ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY:
					selected = true;
					break;
				}
			}
		}
	}
}

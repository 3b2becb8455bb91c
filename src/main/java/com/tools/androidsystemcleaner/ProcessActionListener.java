/*
 * Acts on the choice made in the long-press menu for one process. Choice 0 kills it, 1 uninstalls,
 * 2 switches to its launch activity and 3 opens its settings.
 */
package com.tools.androidsystemcleaner;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.tools.filemanager.AppUtils;

class ProcessActionListener implements DialogInterface.OnClickListener {
	
	final ProcessItemLongClickListener parent;
	final ProcessItem item;
	
	ProcessActionListener(ProcessItemLongClickListener parent, ProcessItem item) {
		super();
		this.parent = parent;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = null;
		switch (which) {
		case 0:
			// Build.VERSION.SDK is the API level as a string, so it is parsed first. Above
			// ECLAIR_MR1, category 22 and 30 processes get their settings screen instead of a
			// kill.
			if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR_MR1 && (item.category == 22 || item.category == 30)) {
				AppUtils.openAppSettings(parent.owner.owner.getActivity(), item.packageName);
			} else {
				parent.owner.owner.activityManager.restartPackage(item.packageName);
				parent.owner.owner.processAdapter.remove(item);
			}
			break;
		case 1:
			AppUtils.uninstallApp(parent.owner.owner.getActivity(), item.packageName);
			break;
		case 2:
			// Switching to this app itself does nothing.
			if (!item.packageName.equals(parent.owner.owner.getActivity().getPackageName())) {
				try {
					intent = parent.owner.owner.packageManager.getLaunchIntentForPackage(item.packageName);
					// A package with no launch activity gives a null intent. Both that case and
					// any failure to start show the same toast.
					if (intent != null) parent.owner.owner.startActivity(intent);
					else Toast.makeText(parent.owner.owner.getActivity(), parent.owner.owner.getString(R.string.switchto_fail), Toast.LENGTH_SHORT).show();
				}
				catch (Exception e) { Toast.makeText(parent.owner.owner.getActivity(), parent.owner.owner.getString(R.string.switchto_fail), Toast.LENGTH_SHORT).show(); }
			}
			break;
		case 3:
			AppUtils.openAppSettings(parent.owner.owner.getActivity(), item.packageName);
			break;
		}
	}
}

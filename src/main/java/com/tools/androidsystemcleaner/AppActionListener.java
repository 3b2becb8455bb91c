/*
 * Handles the choice made in one installed app's action dialog. The clicked item index picks
 * uninstall, launch, open settings or close, and each acts on item.packageName through the owning
 * MainFragment.
 */
package com.tools.androidsystemcleaner;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.tools.filemanager.AppUtils;

class AppActionListener implements DialogInterface.OnClickListener {
	final MainFragment owner;
	final InstallerItem item;

	AppActionListener(MainFragment owner, InstallerItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch(which) {
		case 0:
			AppUtils.uninstallApp(owner.getActivity(), item.packageName);
			break;
		case 1:
			try {
				// A package with no launcher activity yields null, so nothing happens; a failure
				// while starting the activity shows a short toast instead.
				Intent intent = owner.packageManager.getLaunchIntentForPackage(item.packageName);
				if(intent != null) {
					owner.startActivity(intent);
				}
			} catch (Exception ex) {
				Toast.makeText(owner.getActivity(), owner.getString(R.string.switchto_fail), Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			AppUtils.openAppSettings(owner.getActivity(), item.packageName);
			break;
		case 3:
			dialog.dismiss();
			break;
		}		
	}
}

/*
 * Kills every selected process except this app and removes it from the list. If this app itself is
 * selected, the activity is finished and its own package restarted. The list is reloaded whenever
 * anything was acted on.
 */
package com.tools.androidsystemcleaner;

import android.view.View;

class CleanSelectedClickListener implements View.OnClickListener {
	
	final ProcessListHandler owner;
	
	CleanSelectedClickListener(ProcessListHandler o) {
		super();
		owner = o;
	}
	
	public void onClick(View v) {
		boolean reScan = false;
		boolean forceRefresh = false;
		int count = owner.owner.processAdapter.getCount() - 1;
		// Walks backwards so that removing an item does not shift the indexes still to be visited.
		for (int i = count; i >= 0; i--) {
			ProcessItem p = (ProcessItem) owner.owner.processAdapter.getItem(i);
			if (p.selected) {
				if (p.packageName.equals(owner.owner.getActivity().getPackageName())) forceRefresh = true;
				else {
					owner.owner.activityManager.restartPackage(p.packageName);
					owner.owner.processAdapter.remove(p);
					reScan = true;
				}
			}
		}
		if (forceRefresh) {
			owner.owner.getActivity().finish();
			String pn = owner.owner.getActivity().getPackageName();
			owner.owner.activityManager.restartPackage(pn);
		}
		if (forceRefresh || reScan) {
			owner.owner.startLoading();
		}
	}
}

/*
 * A tap toggles the row's selection. Above ECLAIR_MR1, category 22 and 30 processes open their app
 * settings instead.
 */
package com.tools.androidsystemcleaner;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.tools.filemanager.AppUtils;

class ProcessItemClickListener implements AdapterView.OnItemClickListener {
	
	final ProcessListHandler owner;
	
	ProcessItemClickListener(ProcessListHandler o) {
		super();
		owner = o;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ProcessItem processItem = (ProcessItem) owner.owner.processAdapter.getItem(position);
		if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR_MR1 && (processItem.category == 22 || processItem.category == 30)) {
			AppUtils.openAppSettings(owner.owner.getActivity(), processItem.packageName);
		} else {
			owner.owner.processAdapter.toggleSelection(position);
		}
	}
}

/*
 * Runs on the handler's thread once the app list has loaded. It copies owner.appList into the
 * adapter and replaces the progress bar with the list.
 */
package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AppListUpdateHandler extends Handler {
	final MainFragment owner;

	AppListUpdateHandler(MainFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.adapter.updateItems(owner.appList);
		owner.progressBar.setVisibility(View.GONE);
		owner.listView.setVisibility(View.VISIBLE);
		// An empty list shows the move tip text in place of the list.
		if(owner.adapter.getCount() == 0) {
			owner.emptyView.setText(R.string.app2sd_movetip);
			owner.emptyView.setVisibility(View.VISIBLE);
		} else {
			owner.emptyView.setVisibility(View.GONE);
		}
	}
}

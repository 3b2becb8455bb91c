package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Runs on the thread that created it and swaps the scanned installer list into the adapter,
 * showing a hint when it is empty.
 */
class AppListUpdateHandler extends Handler {
	final MainFragment owner;

	AppListUpdateHandler(MainFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.installerAdapter.updateItems(owner.installerList);
		owner.progressBar.setVisibility(View.GONE);
		owner.listView.setVisibility(View.VISIBLE);
		if(owner.installerAdapter.getCount() == 0) {
			owner.emptyText.setText(R.string.app2sd_movetip);
			owner.emptyText.setVisibility(View.VISIBLE);
		} else {
			owner.emptyText.setVisibility(View.GONE);
		}
	}
}

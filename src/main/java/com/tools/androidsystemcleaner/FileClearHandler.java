/*
 * Applies scan events to FileClearFragment's views on the handler's thread, chosen by msg.what.
 * Event 0 disables the list and clean button while progress shows, and event 1 enables them again
 * and hides progress. Event 2 passes a category index and its file list to fileAdapter.updateItem,
 * and event 3 redraws the list.
 */
package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class FileClearHandler extends Handler {
	final FileClearFragment fragment;

	FileClearHandler(FileClearFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// scan started
			case 0 :
				fragment.progressBar.setVisibility(View.VISIBLE);
				fragment.fileList.setVisibility(View.VISIBLE);
				fragment.fileList.setEnabled(false);
				fragment.cleanButton.setEnabled(false);
				break;

			// scan finished
			case 1 :
				fragment.progressBar.setVisibility(View.GONE);
				fragment.fileList.setVisibility(View.VISIBLE);
				fragment.fileList.setEnabled(true);
				fragment.cleanButton.setEnabled(true);
				fragment.refreshButton.setEnabled(true);
				break;

			// result for one category
			case 2 :
				fragment.fileAdapter.updateItem(msg.arg1, msg.obj);
				break;

			// Redraws the list from the adapter's current data; any other what value is ignored.
			case 3 :
				fragment.fileAdapter.notifyDataSetChanged();
				break;

			default :
				break;
		}
	}
}

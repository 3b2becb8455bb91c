/*
 * Builds the process list off the UI thread, closes the progress dialog, then sends message 5.
 */
package com.tools.androidsystemcleaner;

import android.app.ProgressDialog;

class ProcessLoadThread extends Thread {
	
	final ProcessListFragment owner;
	final ProgressDialog dialog;
	
	ProcessLoadThread(ProcessListFragment o, ProgressDialog dialog) {
		super();
		owner = o;
		this.dialog = dialog;
	}

	public void run() {
		owner.processes = owner.loadProcessList();
		dialog.dismiss();
		owner.handler.sendEmptyMessage(5);
	}
}

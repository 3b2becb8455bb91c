package com.tools.androidsystemcleaner;

/**
 * Scans installers off the UI thread, then posts to handler so the list is updated on its
 * thread.
 */
class StartupScanThread extends Thread {
	final MainFragment owner;

	StartupScanThread(MainFragment mainFragment) {
		super();
		owner = mainFragment;
	}

	@Override
	public void run() {
		owner.loadInstalledApps();
		owner.handler.sendEmptyMessage(0);
	}
}

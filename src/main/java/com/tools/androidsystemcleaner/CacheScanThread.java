package com.tools.androidsystemcleaner;

class CacheScanThread extends Thread {
	final CacheCleanerFragment owner;

	CacheScanThread(CacheCleanerFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		// Totals are zeroed first because observer callbacks only add to them; message -1 then
		// shows the results.
		owner.cacheBytes = 0;
		owner.cacheCount = 0;
		owner.scanPackages();
		owner.handler.sendEmptyMessage(-1);
	}
}

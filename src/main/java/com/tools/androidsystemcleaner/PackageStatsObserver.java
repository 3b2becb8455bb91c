/*
 * Receives one package's stats during a cache scan. Only caches over 12 × 1024 = 12,288 bytes are
 * listed and added to the fragment's totals. The callback for the last installed package opens the
 * latch, which lets scanPackages return.
 */
package com.tools.androidsystemcleaner;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.util.concurrent.CountDownLatch;

class PackageStatsObserver extends IPackageStatsObserver.Stub {
	final CacheCleanerFragment owner;
	final String packageName;
	final CountDownLatch latch;

	PackageStatsObserver(CacheCleanerFragment owner, String scanCompletePkg, CountDownLatch countDownLatch) {
		super();
		this.owner = owner;
		packageName = scanCompletePkg;
		latch = countDownLatch;
	}

	@Override
	public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
		if(succeeded && stats != null && stats.cacheSize > 0 && stats.cacheSize > 12 * 1024) {
			owner.entries.add(new CacheEntry(owner, stats.packageName, stats.cacheSize));
			owner.cacheBytes += stats.cacheSize;
			owner.cacheCount++;
		}
		if(packageName.equals(stats.packageName)) {
			latch.countDown();
		}
	}
}

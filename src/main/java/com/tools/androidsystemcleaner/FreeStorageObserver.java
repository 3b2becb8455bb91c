/*
 * Callback for each freeStorageAndNotify request started by CacheCleanerFragment.freeStorage. Each
 * success advances freedIndex and repeats the call with the next of the five step sizes. After the
 * fifth success, on a failure, or if the call throws, it sends -2 to rescan.
 */
package com.tools.androidsystemcleaner;

import android.content.pm.IPackageDataObserver;

import java.lang.reflect.Method;

class FreeStorageObserver extends IPackageDataObserver.Stub {
	final CacheCleanerFragment owner;
	final Object[] args;
	final long[] sizes;
	final Method method;

	FreeStorageObserver(CacheCleanerFragment owner, Object[] args, long[] stepSizes, Method freeStorage) {
		super();
		this.owner = owner;
		this.args = args;
		this.sizes = stepSizes;
		this.method = freeStorage;
	}

	@Override
	public void onRemoveCompleted(String packageName, boolean succeeded) {
		if(succeeded) {
			owner.freedIndex++;
			if(owner.freedIndex < 5) {
				args[0] = sizes[owner.freedIndex];
				try {
					method.invoke(owner.packageManager, args);
				} catch(Exception ex) {
					ex.printStackTrace();
					owner.handler.sendEmptyMessage(-2);
				}
			} else {
				owner.handler.sendEmptyMessage(-2);
			}
		} else {
			owner.handler.sendEmptyMessage(-2);
		}
	}
}

/*
 * Passes a clear-button click to freeStorage, which requests storage in steps and then rescans.
 */
package com.tools.androidsystemcleaner;

import android.view.View;

class StorageClickListener implements View.OnClickListener {
	final CacheCleanerFragment owner;

	StorageClickListener(CacheCleanerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.freeStorage(owner.getActivity());
	}
}

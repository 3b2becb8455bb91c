package com.tools.androidsystemcleaner;

import android.view.View;

class RescanClickListener implements View.OnClickListener {
	final CacheCleanerFragment owner;

	RescanClickListener(CacheCleanerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Rescans directly, so lastTotalBytes stays zero and no freed-space toast appears.
		owner.refresh();
	}
}

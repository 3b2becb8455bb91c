/*
 * Each click starts a new StorageScanTask for the fragment, passing the single string "6".
 */
package com.tools.androidsystemcleaner;

import android.view.View;

class CleanClickListener implements View.OnClickListener {
	final FileClearFragment fragment;

	CleanClickListener(FileClearFragment fileClearFragment) {

		fragment = fileClearFragment;
	}

	@Override
	public void onClick(View view) {
		new StorageScanTask(fragment)
			.execute(new String[]{"6"});
	}
}

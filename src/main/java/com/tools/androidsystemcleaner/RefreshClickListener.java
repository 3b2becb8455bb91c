/*
 * Refresh button listener that reloads the process list through startLoading.
 */
package com.tools.androidsystemcleaner;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	
	final ProcessListHandler owner;
	
	RefreshClickListener(ProcessListHandler o) {
		super();
		owner = o;
	}
	
	public void onClick(View v) { owner.owner.startLoading(); }
}

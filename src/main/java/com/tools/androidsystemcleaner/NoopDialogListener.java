/*
 * Dialog click listener whose onClick has an empty body.
 */
package com.tools.androidsystemcleaner;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	NoopDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {}
}

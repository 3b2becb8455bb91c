/*
 * Negative-button handler for the delete confirmation dialog; it does nothing, so choosing no only
 * closes the dialog.
 */
package com.tools.androidsystemcleaner;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
	final DeleteClickListener owner;

	CancelDeleteListener(final DeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}

/*
 * Positive-button handler of the delete confirmation: it hands the clicked FileItem to the
 * fragment's handler as message 2, which starts the deletion.
 */
package com.tools.androidsystemcleaner;

import android.content.DialogInterface;
import android.os.Message;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final DeleteClickListener owner;

	ConfirmDeleteListener(final DeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Message m = new Message();
		m.obj = owner.item;
		m.what = 2;
		owner.item.fragment.handler.handleMessage(m);
	}

}

/*
 * Click handler for a row's delete icon: it shows an AlertDialog with the item's HTML label and
 * routes yes to ConfirmDeleteListener, which reads the item back through this listener.
 */
package com.tools.androidsystemcleaner;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final FileItem item;
	DeleteClickListener(final FileItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(item.fragment.getActivity())
				.setTitle(R.string.filemanager_delecttip)
				.setMessage(Html.fromHtml("\n" + item.label + "\n"))
				.setPositiveButton(android.R.string.yes,
						new ConfirmDeleteListener(this))
				.setNegativeButton(android.R.string.no,
						new CancelDeleteListener(this)).show();
	}
}

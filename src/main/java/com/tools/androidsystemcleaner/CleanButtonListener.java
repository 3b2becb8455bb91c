/*
 * Starts a clean by showing an indeterminate, cancelable wait dialog and handing it to a
 * CleanThread. That thread runs the checked actions and dismisses the dialog when done.
 */
package com.tools.androidsystemcleaner;

import android.app.ProgressDialog;
import android.view.View;

class CleanButtonListener implements View.OnClickListener {
	final SystemClearFragment fragment;
	final SystemClearAdapter adapter;

	CleanButtonListener(SystemClearFragment fragment, SystemClearAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ProgressDialog pd = ProgressDialog.show(fragment.getActivity(), "", fragment.getString(R.string.wait), true, true);
		CleanThread cleanThread = new CleanThread(this, pd);
		cleanThread.start();
	}
}

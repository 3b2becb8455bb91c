/*
 * Dispatcher for the file browser's three message codes; it reads and writes the fragment's views,
 * list and adapter directly.
 */
package com.tools.androidsystemcleaner;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class FileBrowserHandler extends Handler {
	final FileBrowserFragment fragment;

	FileBrowserHandler(final FileBrowserFragment fragment) {
		this.fragment = fragment;
	}

	// 0: show progress, 1: refresh the list, 2: delete the item in m.obj
	@Override
	public void handleMessage(Message m) {
		switch (m.what) {
		case 0:
			fragment.progressLayout.setVisibility(View.VISIBLE);
			fragment.fileList.setVisibility(View.GONE);
			break;
		case 1:
			// An empty list closes the dialog and pops the back stack, which is how the browser
			// ends once its last file is deleted.
			if (fragment.files.size() == 0) {
				fragment.dismiss();
				fragment.getFragmentManager().popBackStack();
			} else {
				fragment.progressLayout.setVisibility(View.GONE);
				fragment.fileList.setVisibility(View.VISIBLE);
				fragment.adapter.setFiles(fragment.files);
				System.out.println("update");
			}
			break;
		case 2:
			ProgressDialog dlg = new ProgressDialog(fragment.getActivity());
			dlg.setMessage(fragment.getString(R.string.wait));
			dlg.setIndeterminate(false);
			dlg.show();
			// The progress dialog is shown before the thread starts; DeleteTask cancels it when it
			// is done.
			new Thread(new DeleteTask(this, m, dlg)).start();
			break;
		}
	}
}

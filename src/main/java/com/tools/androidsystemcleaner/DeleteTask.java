/*
 * Runs on a worker thread for message 2: drops the item's file from the source and the fragment's
 * list, deletes it from disk, then queues message 1 to redraw.
 */
package com.tools.androidsystemcleaner;

import android.app.ProgressDialog;
import android.os.Message;

import java.io.File;

class DeleteTask implements Runnable {
	final Message m;
	final FileBrowserHandler handler;
	final ProgressDialog dlg;

	DeleteTask(final FileBrowserHandler handler, final Message m,
			final ProgressDialog dlg) {
		this.handler = handler;
		this.m=m;
		this.dlg=dlg;
	}

	@Override
	public void run() {
		File f = ((FileItem) m.obj).file;
		handler.fragment.source.removeFile(f);
		handler.fragment.deleteRecursive(f);
		handler.fragment.files.remove(f);
		handler.fragment.handler.sendEmptyMessage(1);
		dlg.cancel();
	}
}

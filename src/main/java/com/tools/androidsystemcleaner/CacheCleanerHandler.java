/*
 * Applies cache-scan results on the handler's thread. Message -1 ends a scan: it shows either the
 * list or the empty text, and enables the clear button only when entries exist. After a clean it
 * also toasts the difference from the saved totals. Message -2 saves the current totals and starts
 * a rescan.
 */
package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

class CacheCleanerHandler extends Handler {
	final CacheCleanerFragment owner;

	CacheCleanerHandler(CacheCleanerFragment cacheCleaner) {
		super();
		owner = cacheCleaner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case -1:
			if(owner.entries.size() == 0) {
				TextView textView = (TextView)owner.rootView.findViewById(R.id.textView1);
				textView.setVisibility(View.VISIBLE);
				owner.listView.setVisibility(View.GONE);
				owner.clearButton.setEnabled(false);
			} else {
				TextView textView = (TextView)owner.rootView.findViewById(R.id.textView1);
				textView.setVisibility(View.GONE);
				owner.listView.setVisibility(View.VISIBLE);
				owner.clearButton.setEnabled(true);
			}
			owner.adapter.updateEntries(owner.entries);
			if(owner.lastTotalBytes != 0) {
				// Count and KB freed are the before value minus the after value, with bytes
				// divided by 1024 using integer division. For example, 30 entries of 10,485,760
				// bytes before and 5 of 1,048,576 after give 25 and 9,216.
				Toast.makeText(owner.getActivity(), owner.getString(R.string.status_cachecount, owner.lastCount - owner.cacheCount,
						NumberFormat.getInstance().format((owner.lastTotalBytes - owner.cacheBytes) / 1024)), Toast.LENGTH_LONG).show();
				owner.lastTotalBytes = 0;
				owner.lastCount = 0;
			}
			owner.progressView.setVisibility(View.GONE);
			owner.listView.setVisibility(View.VISIBLE);
			break;
		case -2:
			owner.lastTotalBytes = owner.cacheBytes;
			owner.lastCount = owner.cacheCount;
			owner.progressView.setVisibility(View.VISIBLE);
			owner.listView.setVisibility(View.GONE);
			owner.refresh();
			break;
		}
	}
}

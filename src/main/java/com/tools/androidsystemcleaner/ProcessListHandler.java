/*
 * Handler on the creating thread that drives the process list. Message 10 attaches the tap,
 * long-press and button listeners. Message 5 loads the fetched processes into the adapter. Message
 * 15 refreshes CPU and memory summaries.
 */
package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

class ProcessListHandler extends Handler {
	
	final ProcessListFragment owner;
	
	ProcessListHandler(ProcessListFragment o) {
		super();
		owner = o;
	}
	
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 5:
			owner.processAdapter.setProcesses(owner.processes);
			// Queued after the items are in place, so the summaries cover the new list.
			owner.handler.sendEmptyMessage(15);
			break;
		case 10:
			owner.listView.setOnItemClickListener(new ProcessItemClickListener(this));
			owner.listView.setOnItemLongClickListener(new ProcessItemLongClickListener(this));
			((Button)owner.rootLayout.findViewById(R.id.button1)).setOnClickListener(new CleanSelectedClickListener(this));
			((Button)owner.rootLayout.findViewById(R.id.button2)).setOnClickListener(new RefreshClickListener(this));
			break;
		case 15:
			owner.processAdapter.updateMemoryInfo();
			break;
		}
	}
}

/*
 * Runs the chosen cleanup actions off the UI thread, then dismisses the wait dialog.
 */
package com.tools.androidsystemcleaner;

import android.app.ProgressDialog;
import android.provider.CallLog;

class CleanThread extends Thread {
	final CleanButtonListener owner;
	final ProgressDialog dialog;

	CleanThread(CleanButtonListener owner, ProgressDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		for(int i = 0; i < owner.adapter.getCount(); i++) {
			SystemClearItem item = (SystemClearItem) owner.adapter.getItem(i);
			if(item.checked) {
				// The position in the adapter picks the action, so this switch must stay in step
				// with the item order in SystemClearAdapter. Position 1 clears the clipboard, 2 to
				// 4 delete missed, incoming and outgoing calls, and 5 to 8 clear one suggestion
				// provider's search history each.
				switch(i) {
				case 0:
					owner.fragment.isEnabled();
					break;
				case 1:
					owner.fragment.clearClipboard();
					break;
				case 2:
					owner.fragment.deleteCallLog(CallLog.Calls.TYPE+"="+CallLog.Calls.MISSED_TYPE);
					break;
				case 3:
					owner.fragment.deleteCallLog(CallLog.Calls.TYPE+"="+CallLog.Calls.INCOMING_TYPE);
					break;
				case 4:
					owner.fragment.deleteCallLog(CallLog.Calls.TYPE+"="+CallLog.Calls.OUTGOING_TYPE);
					break;
				case 5:
					owner.fragment.clearSearchHistory("com.android.vending.SuggestionsProvider");
					break;
				case 6:
					owner.fragment.clearSearchHistory("com.google.android.gmail.SuggestionProvider");
					break;
				case 7:
					owner.fragment.clearSearchHistory("com.google.earth.SuggestionProvider");
					break;
				case 8:
					owner.fragment.clearSearchHistory("com.google.android.maps.SearchHistoryProvider");
					break;
				}
			}
		}
		dialog.dismiss();
	}
}

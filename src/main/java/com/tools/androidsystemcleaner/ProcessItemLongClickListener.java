/*
 * A long press opens a dialog titled with the process label and icon. It lists the process_long
 * strings and passes the chosen index to ProcessActionListener.
 */
package com.tools.androidsystemcleaner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class ProcessItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final ProcessListHandler owner;
	
	ProcessItemLongClickListener(ProcessListHandler o) {
		super();
		owner = o;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		ProcessItem processItem = (ProcessItem) owner.owner.processAdapter.getItem(position);
		// The positions of the process_long strings are the which values that
		// ProcessActionListener switches on.
		ArrayAdapter adapter = new ArrayAdapter(owner.owner.getActivity(), 
				android.R.layout.select_dialog_item, MainActivity.resources.getStringArray(R.array.process_long));
        adapter.getView(1, null, null).setEnabled(false);
		new AlertDialog.Builder(owner.owner.getActivity())
		.setTitle(processItem.label).setIcon(processItem.icon)
		.setAdapter(adapter, new ProcessActionListener(this, processItem)).show();
		// The long press is handled by the dialog, so the list runs no tap after it.
		return true;
	}
}

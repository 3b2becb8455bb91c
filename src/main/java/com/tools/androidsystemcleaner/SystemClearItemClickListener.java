/*
 * Toggles the clicked row's checked state; CleanThread later reads these flags to choose which
 * actions run.
 */
package com.tools.androidsystemcleaner;

import android.view.View;
import android.widget.AdapterView;

class SystemClearItemClickListener implements AdapterView.OnItemClickListener {
	final SystemClearFragment fragment;
	final SystemClearAdapter adapter;

	SystemClearItemClickListener(SystemClearFragment fragment, SystemClearAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		adapter.toggleItem(position);
	}	
}

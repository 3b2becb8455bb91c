package com.tools.androidsystemcleaner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * Adapter for exactly five CleanItems. The indexes line up with the five selections in
 * CacheQueryThread and with the columns of categoryResources.
 */
class CleanItemAdapter extends ArrayAdapter {
	
	final FileClearFragment owner;
	
	protected CleanItemAdapter(FileClearFragment o, Context context) {
		super(context, android.R.layout.simple_list_item_1);
		owner = o;
		for (int i = 0; i < 5; i++) add(new CleanItem(owner, owner.categoryResources[0][i], owner.categoryResources[1][i]));
	}
	
	/**
	 * The index must be 0 to 4. Each call rebuilds every row view.
	 */
	public void updateItem(int index, Object o) {
		((CleanItem)getItem(index)).setFiles(o);
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return ((CleanItem)getItem(position)).createView();
	}
}

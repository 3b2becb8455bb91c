/*
 * Backs MainFragment's installed-app list with InstallerItem objects. updateItems replaces every
 * item with the given list and calls notifyDataSetInvalidated. getView inflates a new row from
 * each item rather than reusing convertView.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.Iterator;
import java.util.List;

class InstallerAdapter extends ArrayAdapter {
	final MainFragment owner;

	protected InstallerAdapter(MainFragment owner, Context context) {
		super(context, android.R.layout.simple_list_item_1);
		this.owner = owner;
	}

	public void updateItems(List installerList) {
		clear();
		for(Iterator i = installerList.iterator(); i.hasNext(); ){
			add(i.next());
		}
		notifyDataSetInvalidated();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InstallerItem item = (InstallerItem)getItem(position);
		return item.createView();
	}
}

/*
 * Backs the cache list with CacheEntry objects. updateEntries replaces every item with the given
 * list, and getView builds a new CacheEntryView on each call without reusing convertView.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

class CacheEntryAdapter extends ArrayAdapter {
	final CacheCleanerFragment owner;

	protected CacheEntryAdapter(CacheCleanerFragment owner, Context context) {
		super(context, android.R.layout.simple_list_item_1);
		this.owner = owner;
	}

	public void updateEntries(List entries) {
		clear();
		for(int i = 0; i < entries.size(); i++) {
			add(entries.get(i));
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CacheEntry entry = (CacheEntry)getItem(position);
		return entry.createView(owner.getActivity());
	}
}

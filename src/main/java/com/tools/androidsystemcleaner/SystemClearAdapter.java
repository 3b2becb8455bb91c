/*
 * Backs the privacy-clean list with nine SystemClearItem rows in a fixed order, all starting
 * checked. toggleItem flips one row's check and redraws the list.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

class SystemClearAdapter extends ArrayAdapter {
	final SystemClearFragment fragment;
	
	protected SystemClearAdapter(SystemClearFragment fragment, Context context) {
		super(context, android.R.layout.simple_list_item_1);
		this.fragment = fragment;
		// In order, the rows are browser history, clipboard, missed, incoming and outgoing calls,
		// then four search histories. CleanThread chooses each action by position, so adding,
		// removing or reordering rows changes which action a row runs.
		add(new SystemClearItem(fragment, R.drawable.systemclean_browser, R.string.systemclean_browserhistory));
		add(new SystemClearItem(fragment, R.drawable.systemclean_clipboard, R.string.systemclean_clipboard));
		add(new SystemClearItem(fragment, R.drawable.systemclean_missed, R.string.systemclean_missedcall));
		add(new SystemClearItem(fragment, R.drawable.systemclean_missed, R.string.systemclean_incomingcall));
		add(new SystemClearItem(fragment, R.drawable.systemclean_missed, R.string.systemclean_outgoingcall));
		add(new SystemClearItem(fragment, R.drawable.systemclean_market, R.string.systemclean_markethistory));
		add(new SystemClearItem(fragment, R.drawable.systemclean_gmail, R.string.systemclean_gmailhistory));
		add(new SystemClearItem(fragment, R.drawable.systemclean_earth, R.string.systemclean_googleearthhistory));
		add(new SystemClearItem(fragment, R.drawable.systemclean_map, R.string.systemclean_googlemaphistory));
	}

	public void toggleItem(int position) {
		SystemClearItem item = (SystemClearItem)getItem(position);
		item.checked = !item.checked;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SystemClearItem item = (SystemClearItem)getItem(position);
		// A new row is built on every call.
		return item.createView(fragment.getActivity());
	}
}

/*
 * Opens the system settings page for a clicked cache entry and greys its text so visited rows
 * stand out. The grey lasts until a rescan replaces the entries with new white ones.
 */
package com.tools.androidsystemcleaner;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.tools.filemanager.AppUtils;

class CacheItemClickListener implements AdapterView.OnItemClickListener {
	final CacheCleanerFragment owner;

	CacheItemClickListener(CacheCleanerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		CacheEntry entry = (CacheEntry)owner.adapter.getItem(position);
		AppUtils.openAppSettings(owner.getActivity(), entry.packageName);
		entry.textColor = Color.GRAY;
		owner.adapter.notifyDataSetChanged();
	}
}

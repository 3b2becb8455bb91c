/*
 * List adapter that wraps each File in a FileItem and lets that item build its row view.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.List;

class FileAdapter extends ArrayAdapter {
	final FileBrowserFragment fragment;
	protected FileAdapter(final FileBrowserFragment fragment, final Context context) {
		super(context, android.R.layout.simple_list_item_1);
		this.fragment = fragment;
	}

	public void setFiles(List files) {
		clear();
		// Walks backwards so the list is shown reversed: files [a, b, c] become rows c, b, a.
		for (int i = files.size() - 1; i >= 0; i--) {
			// New FileItems are made on each refresh, so labels and thumbnails are loaded again.
			FileItem item = new FileItem(this.fragment,(File) files.get(i));
			add(item);
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return ((FileItem) getItem(position)).buildView();
	}

}

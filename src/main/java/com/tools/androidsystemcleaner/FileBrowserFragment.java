/*
 * Dialog fragment that lists one CleanItem's files and lets the user open or delete them.
 * onCreateView caches the inflater and package manager that the FileItem rows use, and
 * onActivityCreated attaches a FileAdapter and sends message 1 to FileBrowserHandler to fill the
 * list. Deletion runs through the handler into DeleteTask, which uses source, deleteRecursive and
 * files and then messages the handler again.
 */
package com.tools.androidsystemcleaner;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tools.filemanager.ThumbnailLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileBrowserFragment extends android.support.v4.app.DialogFragment {
	List files = new ArrayList();
	ListView fileList;
	PackageManager packageManager;
	LinearLayout progressLayout;
	LayoutInflater inflater;
	FileAdapter adapter;
	Resources resources;
	Handler handler = new FileBrowserHandler(this);
	CleanItem source;

	public FileBrowserFragment() {
	}

	public FileBrowserFragment(CleanItem source) {
		// files is the same list object as source.files, not a copy.
		files = source.files;
		this.source = source;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		resources = this.getResources();
		packageManager = getActivity().getPackageManager();
		View view = inflater.inflate(R.layout.filebrowser_dialog, container, false);
		progressLayout = (LinearLayout) view.findViewById(R.id.progressBar);
		fileList = (ListView) view.findViewById(R.id.gridView1);
		return view;
	}

	/**
	 * Deletes depth-first, children before their directory, since File.delete fails on a non-empty
	 * directory; for example dir/sub/x goes before dir/sub, which goes before dir.
	 */
	public void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
			File[] arr = fileOrDirectory.listFiles();
			// listFiles() returns null when the directory cannot be read
			int len = arr == null ? 0 : arr.length;
			if (len > 0) {
				for (int i = 0; i < len; i++) {
					deleteRecursive(arr[i]);
				}
			}
			fileOrDirectory.delete();
		} else {
			fileOrDirectory.delete();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ThumbnailLoader.loadDefaultThumbnails(this.getResources());
		adapter = new FileAdapter(this,getActivity());
		fileList.setAdapter(adapter);
		// A null list closes the fragment at once; an empty one is closed later, when message 1 is
		// handled.
		if (files == null) {
			this.dismiss();
			this.getFragmentManager().popBackStack();
		} else {
			handler.sendEmptyMessage(1);
		}
		LinearLayout adBookmarker = (LinearLayout) this.getView().findViewById(
				R.id.adLinearLayout);
		MainActivity.loadAds(this.getActivity(), adBookmarker);
	}
}

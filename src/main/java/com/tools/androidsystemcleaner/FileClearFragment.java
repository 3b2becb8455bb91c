/*
 * Shows cleanup categories for files on the device and lets the user open any non-empty one in a
 * FileBrowserFragment. onStart starts a CacheQueryThread. onScanResult turns a cursor of paths into
 * existing File objects and posts them, tagged with their category, to FileClearHandler, so the
 * adapter changes on the handler's thread. The clean button starts a StorageScanTask through
 * CleanClickListener, and openDatabase prepares a private SQLite store.
 */
package com.tools.androidsystemcleaner;

import android.app.FragmentManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileClearFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

	RelativeLayout rootView;
	LayoutInflater inflater;
	/**
	 * Row 0 holds drawable ids and row 1 string ids for ten categories, paired by column. For
	 * example, column 2 shows the image icon with the "big" label.
	 */
	public int[][] categoryResources = {
		{R.drawable.filemanager_media,
			R.drawable.filemanager_music,
			R.drawable.filemanager_image,
			R.drawable.filemanager_rar,
			R.drawable.filemanager_apk,
			R.drawable.filemanager_image,
			R.drawable.filemanager_text,
			R.drawable.filemanager_unknow,
			R.drawable.filemanager_icon,
			R.drawable.filemanager_text,
		},
		{R.string.systemcleaner_media,
			R.string.systemcleaner_audio,
			R.string.systemcleaner_big,
			R.string.systemcleaner_compressed,
			R.string.systemcleaner_apk,
			R.string.systemcleaner_thumbnail,
			R.string.systemcleaner_log,
			R.string.systemcleaner_lostdir,
			R.string.systemcleaner_emptydirectory,
			R.string.systemcleaner_emptyfile}
	};
	String sizeHtmlFormat;

	String countHtmlFormat;
	ListView fileList;
	CleanItemAdapter fileAdapter;
	boolean active;
	String[][] extensionGroups ;
	Handler handler;
	FragmentManager fragmentManager;
	LinearLayout progressBar;
	Button cleanButton;
	Button refreshButton;
	TextView statusText;
	long lastScanTime;
	{
		// Created in the instance initializer, so the Handler is bound to the Looper of the thread
		// that constructs the fragment, and messages from scan threads are processed there.
		handler = new FileClearHandler(this);
		// HTML wrappers with one %s each; String.format(countHtmlFormat, 12) yields the colored
		// text "(12)".
		sizeHtmlFormat = "<font color=\"#32acd5\">%s</font>";
		countHtmlFormat = "<font color=\"#32acd5\">(%s)</font>";
		active = true;
		// Five groups of extensions for video, audio, image, archive and APK files, each in the
		// form buildWhereClause takes.
		extensionGroups = (new String[][]{
				{
					".3gp", ".mp4"}, {
				".mp3", ".wav"}, {
				".bmp", ".jpg", ".png", ".gif"}, {
				".rar", ".zip"}, {
				".apk"}
		});
		lastScanTime = -1L;
	}

	// builds "(_data like '%ext1' or _data like '%ext2' ...)"
	public String buildWhereClause(String[] extensions) {
		// Example: {".mp3", ".wav"} produces "(_data like '%.mp3' or _data like '%.wav')". The
		// first element is read unconditionally, so an empty array throws
		// ArrayIndexOutOfBoundsException.
		StringBuffer where = new StringBuffer(
			"(_data like '%");
		where.append(extensions[0]);
		where.append("'");
		int i = 1;
		for (; ; i++) {
			if (i >= extensions.length) {
				where.append(")");
				return where.toString();
			}
			where.append(" or _data like '%");
			where.append(extensions[i]);
			where.append("'");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;

		rootView = (RelativeLayout) inflater
			.inflate(R.layout.main_fileclear, null);

		cleanButton = (Button) rootView.findViewById(R.id.button6);
		statusText = (TextView) rootView.findViewById(R.id.textView);
		cleanButton.setOnClickListener(new CleanClickListener(this));
		refreshButton = (Button) rootView.findViewById(R.id.refreshButton);
		refreshButton.setOnClickListener(this);
		fileList = (ListView) rootView.findViewById(R.id.gridView);
		progressBar = ((LinearLayout) rootView
			.findViewById(R.id.progressBar));

		fileAdapter = new CleanItemAdapter(this, getActivity());
		fileList.setAdapter(fileAdapter);

		fileList.setOnItemClickListener(this);

		return rootView;
	}

	/**
	 * Starts a new CacheQueryThread for this fragment on every call.
	 */
	public void scanFiles() {
		new CacheQueryThread(this).start();
	}

	/** The refresh button queries the categories again. */
	@Override
	public void onClick(View view) {
		scanFiles();
	}

	public void onScanResult(int category, Cursor result) {


		List cacheList = new ArrayList();
		// Column 0 of each row is taken as a file path, and rows whose file no longer exists are
		// dropped. An empty cursor still posts an empty list, so the category is updated either
		// way.
		result.moveToFirst();
		if (result.getCount() > 0)
			do {
				File source = new File(result.getString(0));
				if (source.exists())
					cacheList.add(source);
			} while (result.moveToNext());
		// Posts the list as message 2 with the category in arg1, and FileClearHandler passes it to
		// fileAdapter on the handler's thread. The cursor is closed only after the send.
		Message message = new Message();
		message.what = 2;
		message.arg1 = category;
		message.obj = cacheList;
		handler.sendMessage(message);
		result.close();
	}

	public SQLiteDatabase openDatabase() {
		// Opens or creates the private FILEINFO database and makes sure LIST and CVersion exist
		// before inserting a (0, -1) row into CVersion. The caller owns the returned database.
		SQLiteDatabase database = getActivity().openOrCreateDatabase("FILEINFO",
			Context.MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS LIST(_data BLOB,_size INTEGER)");
		database.execSQL("CREATE TABLE IF NOT EXISTS CVersion(_id int, _time INTEGER)");
		database.execSQL("insert into CVersion values(?,?)", new Object[]{0,-1});
		return database;
	}

	/**
	 * Keeps the fragment manager for later item clicks, then starts a scan; onItemClick depends on
	 * this having run.
	 */
	@Override
	public void onStart() {
		super.onStart();
		fragmentManager = getFragmentManager();
		scanFiles();
	}


	@Override
	public void onStop() {
		super.onStop();
		active = false;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
		long rowid) {
		// Only a category with a nonzero totalSize opens a FileBrowserFragment for that item in
		// R.id.linearLayout; taps on empty categories do nothing.
		if (((CleanItem) fileAdapter.getItem(position)).totalSize != 0L) {
			fragmentManager.beginTransaction()
				.replace(
					R.id.linearLayout,
					new FileBrowserFragment(
						(CleanItem) fileAdapter
							.getItem(position))).addToBackStack(null).commit();

		}
	}

}

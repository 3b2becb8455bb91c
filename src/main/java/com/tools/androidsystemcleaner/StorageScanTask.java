/*
 * AsyncTask that rebuilds the FILEINFO database from a breadth-first walk of external storage. It
 * records each file's path and size in LIST, and each empty directory with size -1. It then stamps
 * CVersion row 0 with the finish time and calls scanFiles. onPreExecute hides the clean button and
 * shows progress, and onPostExecute restores both. If storage isn't mounted, nothing is scanned,
 * but the UI is still restored.
 */
package com.tools.androidsystemcleaner;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class StorageScanTask extends AsyncTask {
	int progress = 0;
	String statusText;
	
	final FileClearFragment owner;
	
	StorageScanTask(FileClearFragment o) {
		super();
		owner = o;
	}
	
	protected String scanStorage(String... params) {
		statusText = owner.getString(R.string.wait);
		progress = 0;
		publishProgress(new Integer[]{progress});
		owner.active = true;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Each scan discards the previous database, so no rows from earlier scans remain.
			owner.getActivity().deleteDatabase("FILEINFO");
			SQLiteDatabase db = owner.openDatabase();
			
			// All inserts share one transaction, which commits at endTransaction because it was
			// marked successful.
			db.beginTransaction();
			List<File> queue = new ArrayList<File>();
			queue.add(Environment.getExternalStorageDirectory());
			long start = System.currentTimeMillis();
			long size = 0;
			do {
				// Taking from the head and appending subdirectories at the tail makes the walk
				// breadth-first.
				File file = queue.get(0);
				queue.remove(0);
				File[] files = file.listFiles();
				// listFiles gives null for unreadable entries, which are skipped without a row.
				if (files != null) {
					if (files.length == 0) {//维持空目录信息
						db.execSQL("insert into LIST(_data, _size) values(?,?)",
								new Object[]{file.getAbsolutePath(), -1});
					}
					else for (File f : files) {
						if (f.isDirectory()) queue.add(f);
						else {
							db.execSQL("insert into LIST(_data, _size) values(?,?)",
									new Object[]{f.getAbsolutePath(), f.length()});
							size ++;
						}
					}
				}
				// updateProgress shows the progress field itself, a count of directories processed
				// so far.
				publishProgress(new Integer[]{progress++});
			} while (queue.size() > 0);
			db.setTransactionSuccessful();
			db.endTransaction();
			
			// CacheQueryThread compares this millisecond stamp with device uptime to decide
			// whether LIST is still current.
			db.execSQL("UPDATE CVersion SET _time = " + System.currentTimeMillis() + " WHERE _id = 0");
			
			Cursor cursor = db.rawQuery("SELECT * FROM LIST", null);
			System.out.println(cursor.getCount() + "    " + size + "             " + (System.currentTimeMillis() - start));
			cursor.close();
			
			db.close();
			owner.scanFiles();
		}
		return null;
	}

	protected void onScanFinished(String result) {
		owner.progressBar.setVisibility(View.GONE);
		owner.cleanButton.setVisibility(View.VISIBLE);
		owner.cleanButton.setEnabled(true);
		owner.refreshButton.setEnabled(true);
		owner.statusText.setText("");
	}
	
	protected void updateProgress(Integer... values) {
		// Status text is only written while owner.active is true.
		if (owner.active) owner.statusText.setText("(" + progress + ") " + statusText);
	}
	
	/**
	 * The raw AsyncTask callbacks below cast their arguments and forward to the typed methods.
	 */
	protected Object doInBackground(Object[] params) {
		return scanStorage((String[])params);
	}
	
	protected void onCancelled() {
		System.out.println("onCancelled");
	}
	
	protected void onPostExecute(Object result) {
		onScanFinished((String)result);
	}
	
	protected void onPreExecute() {
		owner.progressBar.setVisibility(View.VISIBLE);
		owner.cleanButton.setVisibility(View.GONE);
		owner.cleanButton.setEnabled(false);
		owner.refreshButton.setEnabled(false);
	}
	
	protected void onProgressUpdate(Object[] values) {
		updateProgress((Integer[])values);
	}
}

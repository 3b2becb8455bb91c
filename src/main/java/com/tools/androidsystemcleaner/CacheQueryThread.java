/*
 * On a worker thread, fills the fragment's five cleaning categories and brackets the work with
 * messages 0 and 1 to its handler. It first reads the saved scan time from row 0 of CVersion and
 * judges whether the local LIST table is still current. If it is, each category is queried from
 * LIST. If not, each is queried from the MediaStore files table. Each cursor goes to onScanResult
 * under its category index.
 */
package com.tools.androidsystemcleaner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.FileReader;

class CacheQueryThread extends Thread {
	
	final FileClearFragment fragment;
	
	CacheQueryThread(FileClearFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void run() {
		fragment.handler.sendEmptyMessage(0);
		SQLiteDatabase database = fragment.openDatabase();
		Cursor cursor = database.rawQuery("SELECT * FROM CVersion where _id == 0", null);
		cursor.moveToFirst();
		fragment.lastScanTime = cursor.getLong(1);
		cursor.close();
		float uptime = 0;
		if (fragment.lastScanTime != -1) {
			// This turns the saved millisecond stamp into seconds since that scan. For example, a
			// stamp 120000 ms old gives 120.
			fragment.lastScanTime = (System.currentTimeMillis() - fragment.lastScanTime) / 1000;
			try {
				BufferedReader reader = new BufferedReader(new FileReader("/proc/uptime"));
				uptime = (long)Float.parseFloat(reader.readLine().split("\\s+")[0]);
				reader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A scan older than the current boot is treated as stale. For example, 120 s since the
			// scan with 90 s of uptime resets to -1. If /proc/uptime can't be read, uptime stays 0
			// and any positive age also resets.
			if (uptime < fragment.lastScanTime) fragment.lastScanTime = -1;
		}
		System.out.println("savetime/uptime: " + fragment.lastScanTime + "/" + uptime);
		//各清理项的查询条件
		final String select[] = { fragment.buildWhereClause(fragment.extensionGroups[0]), 
				fragment.buildWhereClause(fragment.extensionGroups[1]) + " and _size > 102400", 
				"_size > 10485760", fragment.buildWhereClause(fragment.extensionGroups[3]),
				fragment.buildWhereClause(fragment.extensionGroups[4])};
		
		// The order of select matches the category indexes. Index 1 also needs more than 102400
		// bytes, and index 2 takes any file over 10485760 bytes.
		if (fragment.lastScanTime == -1) {
			String projection[] = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
			Uri uri = MediaStore.Files.getContentUri("external");
			ContentResolver resolver = fragment.getActivity().getContentResolver();
			for (int i = 0; i < select.length; i++) {
				Cursor cursor2 = resolver.query(uri, projection, select[i], null, MediaStore.Files.FileColumns.SIZE);
				fragment.onScanResult(i, cursor2);
			}
		} else {
			for (int i = 0; i < select.length; i++) {
				Cursor cursor2 = database.query("LIST", null, select[i], null, null, null, "_size");
				fragment.onScanResult(i, cursor2);
			
			}
		}
		
		// The database is closed only after every onScanResult call has received its cursor.
		database.close();
		
		fragment.handler.sendEmptyMessage(1);
	}
}

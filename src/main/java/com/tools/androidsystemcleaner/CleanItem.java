/*
 * One row of the file-cleaning list. It holds a category's icon and label, its files, and the
 * count and summed byte size kept in step with those files. The summary text depends on both.
 * Removing a file updates the figures and sends message 3 to the fragment's handler.
 */
package com.tools.androidsystemcleaner;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.filemanager.SizeFormatter;

import java.io.File;
import java.util.List;

public class CleanItem {
	int iconRes, labelRes, count;
	List files;
	long totalSize;
	
	final FileClearFragment owner;
	
	
	public CleanItem(FileClearFragment _owner, int iconRes, int labelRes) {
		owner = _owner;
		this.iconRes = iconRes;
		this.labelRes = labelRes;
	}
	
	public String getSummary() {
		String r;
		// There are three summary forms: nothing found; files found with a total of zero or less,
		// so only the count is shown; or both count and formatted size.
		if (count == 0) {
			r = owner.getString(R.string.systemcleaner_info_no, owner.getString(labelRes)).toLowerCase();
			// The whole string is lowercased, then only the first character is uppercased, so the
			// label reads as sentence case within the summary.
			r = r.substring(0, 1).toUpperCase() + r.substring(1);
		} else if (totalSize <= 0) {
			r = owner.getString(R.string.systemcleaner_info_canClear, owner.getString(labelRes), String.format(owner.countHtmlFormat, count)).toLowerCase();
			r = r.substring(0, 1).toUpperCase() + r.substring(1);
		} else {
			r = owner.getString(R.string.systemcleaner_info_has, String.format(owner.countHtmlFormat, count), 
					String.format(owner.sizeHtmlFormat, SizeFormatter.formatSize(totalSize)));
		}
		return r;
	}
	
	public void removeFile(File f) {
		files.remove(f);
		count = files.size();
		totalSize -= f.length();
		owner.handler.sendEmptyMessage(3);
	}
	
	/**
	 * The argument must be a List of File; count and totalSize are taken from it anew.
	 */
	public void setFiles(Object o) {
		files = (List)o;
		count = files.size();
		totalSize = 0;
		// This sums the current on-disk lengths. For example, files of 300 and 700 bytes give
		// count 2 and totalSize 1000.
		for (File f : (List<File>)files) totalSize += f.length();
	}
	
	public View createView() {
		View v = owner.inflater.inflate(R.layout.item_121, null);
		((ImageView)v.findViewById(R.id.imageView1)).setImageResource(iconRes);
		((TextView)v.findViewById(R.id.textView1)).setText(labelRes);
		((TextView)v.findViewById(R.id.textView2)).setText(Html.fromHtml(getSummary()));
		return v;
	}
}

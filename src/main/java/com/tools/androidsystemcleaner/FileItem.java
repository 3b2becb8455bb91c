/*
 * One row of the file browser: it holds a File, lazily builds its label and thumbnail, then
 * inflates a row view wired to open and delete listeners.
 */
package com.tools.androidsystemcleaner;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.filemanager.ThumbnailLoader;
import com.tools.filemanager.SizeFormatter;

import java.io.File;

public class FileItem {
	Bitmap thumbnail;
	File file;
	String label;
	final FileBrowserFragment fragment;

	public FileItem(FileBrowserFragment fragment, File file) {
		this.fragment = fragment;
		this.file = file;
	}

	public void loadInfo() {
		// The label is HTML, the absolute path followed by the formatted size in a coloured font
		// tag, rendered with Html.fromHtml in the row and in the delete dialog.
		label = file.getAbsolutePath()
				+ String.format("<font color=\"#32acd5\">(%s)</font>",
						SizeFormatter.formatSize(file.length()));
		thumbnail = ThumbnailLoader.getThumbnail(fragment.packageManager, file);
	}

	public View buildView() {
		// thumbnail doubles as the loaded flag, so if getThumbnail gives null the info is rebuilt
		// on every call.
		if (thumbnail == null)
			loadInfo();
		View v = fragment.inflater.inflate(R.layout.item_111, null);
		((ImageView) v.findViewById(R.id.imageView1))
				.setImageBitmap(thumbnail);
		((TextView) v.findViewById(R.id.textView1)).setText(Html
				.fromHtml(label));
		((LinearLayout) v.findViewById(R.id.linearLayout1))
				.setOnClickListener(new OpenFileListener(this));
		((ImageView) v.findViewById(R.id.imageView2))
				.setOnClickListener(new DeleteClickListener(this));
		return v;
	}
}

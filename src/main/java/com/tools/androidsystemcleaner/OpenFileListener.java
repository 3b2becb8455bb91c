package com.tools.androidsystemcleaner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tools.filemanager.ThumbnailLoader;

class OpenFileListener implements View.OnClickListener {
	final FileItem item;

	OpenFileListener(final FileItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Only plain files are opened; a click on a directory does nothing.
		if (item.file.isFile()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The MIME type comes from the file name via ThumbnailLoader, which the fragment initialises
			// in onActivityCreated().
			String type = ThumbnailLoader
					.mimeTypes[ThumbnailLoader
							.getFileCategory(item.file
									.getName())];
			intent.setDataAndType(Uri.fromFile(item.file), type);
			item.fragment.startActivity(intent);
		}
	}

}

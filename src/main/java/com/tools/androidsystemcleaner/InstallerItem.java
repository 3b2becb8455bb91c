/*
 * Holds one installed app for the installer list: the icon and label loaded from its
 * ApplicationInfo, its package name, and a formatted size string. createView inflates the
 * installer_item layout and fills its icon, name and size views.
 */
package com.tools.androidsystemcleaner;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.filemanager.AppUtils;

import java.io.File;
import java.io.FileInputStream;

public class InstallerItem {
	final MainFragment owner;
	Drawable icon;
	String label;
	String packageName;
	String size;
	
	public InstallerItem(MainFragment owner, ApplicationInfo info) {
		this.owner = owner;
		icon = info.loadIcon(owner.packageManager);
		label = info.loadLabel(owner.packageManager).toString();
		packageName = info.packageName;
		
		try {
			FileInputStream in = new FileInputStream(new File(info.sourceDir));
			// The size is the byte count that available() reports for the app's source file; any
			// failure leaves size null.
			int size = in.available();
			in.close();
			this.size = AppUtils.formatSize(size);
		} catch (Exception ex) {}
	}

	public View createView() {
		View row = owner.inflater.inflate(R.layout.installer_item, null);

		ImageView icon = (ImageView)row.findViewById(R.id.icon);
		icon.setImageDrawable(this.icon);

		TextView name = (TextView)row.findViewById(R.id.name);
		name.setText(this.label);

		TextView size = (TextView)row.findViewById(R.id.size);
		size.setText(this.size);

		return row;
	}
}

/*
 * Provides a size formatter and two Android helpers. formatSize turns a byte count into a B, KB,
 * MB or GB string with two decimals. uninstallApp and openAppSettings build an intent for a
 * package name and start it through the given context.
 */
package com.tools.filemanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.text.DecimalFormat;

public class AppUtils {

	private static DecimalFormat sizeFormat = new DecimalFormat("0.00");
	
	/**
	 * Picks the unit by 1024-based thresholds, and values under 1024, negatives included, print as
	 * whole bytes. Example: 1536 gives 1536/1024 = 1.5, formatted as "1.50KB"; exactly 1048576
	 * gives "1.00MB".
	 */
	public static String formatSize(long size) {
		if (size < 1024L) {
			return size + "B";
		} else if (size < 1048576L) {
			return sizeFormat.format(size / 1024D) + "KB";
		} else if (size < 1073741824L) {
			return sizeFormat.format(size / 1048576D) + "MB";
		} else {
			return sizeFormat.format(size / 1073741824D) + "GB";
		}
	}

	public static void uninstallApp(Context context, String packageName) {
		// Builds a package: URI for the name, and ACTION_DELETE with that URI asks the system to
		// uninstall the package.
		Uri packageURI = Uri.fromParts("package", packageName, null);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		context.startActivity(uninstallIntent);
	}
	
	@SuppressWarnings("deprecation")
	public static void openAppSettings(Context context,String packageName) {
		Intent settingsIntent = null;
		// Chooses the intent by SDK level. Above 8 it uses the details-settings action with a
		// package URI and an explicit class. At 8 it uses an explicit component with a "pkg"
		// extra. Below 8 it uses a different component and puts the package under its own extra
		// key.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",Uri.parse("package:" + packageName));
			settingsIntent.setClassName("com.android.settings","com.android.settings.applications.InstalledAppDetails");
		} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
			settingsIntent = new Intent(Intent.ACTION_VIEW);
			settingsIntent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
			settingsIntent.putExtra("pkg", packageName);
		} else {
			settingsIntent = new Intent(Intent.ACTION_VIEW);
			ComponentName comp = ComponentName.unflattenFromString("com.android.settings/.InstalledAppDetails");
			settingsIntent.setComponent(comp);
			settingsIntent.putExtra("com.android.settings.ApplicationPkgName",packageName);

		}
		
		if (settingsIntent != null)
			context.startActivity(settingsIntent);
	}

	
}

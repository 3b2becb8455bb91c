/*
 * Formats byte counts with the same 1024-based thresholds as AppUtils.formatSize, but the "#.##"
 * pattern drops trailing zeros: 1536 bytes gives "1.5KB" and 2048 gives "2KB".
 */
package com.tools.filemanager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class SizeFormatter {
	public static DecimalFormat decimalFormat = new DecimalFormat("#.##");
	
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");

	public static String formatSize(long size) {
		if (size < 1024L) {
			return size + "B";
		} else if (size < 1048576L) {
			return decimalFormat.format(size / 1024.0D) + "KB";
		} else if (size < 1073741824L) {
			return decimalFormat.format(size / 1048576.0D) + "MB";
		} else {
			return decimalFormat.format(size / 1073741824.0D) + "GB";
		}
	}
}

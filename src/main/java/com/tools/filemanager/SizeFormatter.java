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

	public static String formatSize(long paramLong) {
		if (paramLong < 1024L) {
			return paramLong + "B";
		} else if (paramLong < 1048576L) {
			return decimalFormat.format(paramLong / 1024.0D) + "KB";
		} else if (paramLong < 1073741824L) {
			return decimalFormat.format(paramLong / 1048576.0D) + "MB";
		} else {
			return decimalFormat.format(paramLong / 1073741824.0D) + "GB";
		}
	}
}

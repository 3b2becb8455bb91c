/*
 * Holds four process-wide raw collections that any code can read and change directly; nothing here
 * copies or guards them beyond Hashtable's own locking.
 */
package com.tools.filemanager;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class CacheStore {
	
	public static List scannedFiles = new ArrayList();
	public static List pendingFiles = new ArrayList();
	public static Hashtable thumbnailCache = new Hashtable();
	public static List recentFiles = new ArrayList();
}

/*
 * Package lists that ProcessItem.classify sorts running processes by. keyProcessNames maps the key
 * system processes to the label shown for them; keptPackages are the key processes never
 * preselected; systemPackages are the system packages, and platformPackages the platform-related
 * ones among them.
 */
package com.tools.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageLists {

	public static final Map<String, String> keyProcessNames = new HashMap<String, String>();
	static {
		keyProcessNames.put("system", "Android System");
		keyProcessNames.put("com.android.phone", "Phone");
		keyProcessNames.put("com.android.systemui", "System UI");
		keyProcessNames.put("android.process.acore", "Contacts Storage");
		keyProcessNames.put("android.process.media", "Media Storage");
		keyProcessNames.put("com.android.launcher", "Launcher");
	}

	public static final List<String> keptPackages = Arrays.asList(
			"system", "com.android.phone", "com.android.systemui");

	public static final List<String> systemPackages = Arrays.asList(
			"android", "com.android.settings", "com.android.providers.settings",
			"com.android.providers.telephony", "com.android.inputmethod.latin",
			"com.android.bluetooth", "com.android.nfc", "com.android.vending",
			"com.google.android.gms", "com.google.process.gapps", "com.android.email",
			"com.android.mms", "com.android.calendar", "com.android.browser",
			"com.android.music", "com.android.gallery3d", "com.android.deskclock");

	public static final List<String> platformPackages = Arrays.asList(
			"android", "com.android.settings", "com.android.providers.settings",
			"com.android.providers.telephony", "com.android.inputmethod.latin",
			"com.android.bluetooth", "com.android.nfc");
}

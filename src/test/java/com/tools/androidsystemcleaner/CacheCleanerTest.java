/*
 * Tests the cache cleaner screen against DeviceStorage, a package manager shadow whose storage
 * freeing and size reports work from the static caches list. Each install records its PackageStats
 * there and registers it with the shadow package manager, and the shadow's freeing step zeroes
 * those entries. Because caches is static and outlives a single test, every test first calls
 * installOwnPackage, which empties it and adds the app's own package with no cache. The tests then
 * open the screen and check its rows, colours, clearing toast, rescan, a package removed mid-scan,
 * and formatSize.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ApplicationPackageManager;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {
	/**
	 * Entries keep install order, so after installOwnPackage, small and big, index 2 is
	 * com.example.big.
	 */
	static final List<PackageStats> caches = new ArrayList<>();

	/** The device's part: freeing storage clears every app's cache and reports success. */
	@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
	public static class DeviceStorage extends ShadowApplicationPackageManager {
		/**
		 * The overload without a volume forwards with a null volume, so either form of the call
		 * zeroes the caches.
		 */
		@Implementation
		protected void freeStorageAndNotify(long size, IPackageDataObserver observer) {
			freeStorageAndNotify(null, size, observer);
		}

		@Override
		@Implementation
		protected void freeStorageAndNotify(String volumeUuid, long size, IPackageDataObserver observer) {
			// The caches are zeroed at once, but success is posted to the main looper, so the
			// observer runs later as a device callback would and not inside this call.
			for (PackageStats stats : caches) stats.cacheSize = 0;
			new Handler(Looper.getMainLooper()).post(() -> {
				try {
					observer.onRemoveCompleted(null, true);
				} catch (RemoteException e) {
					// The observer's call throws the checked RemoteException, which a Runnable
					// lambda cannot throw, so it is wrapped.
					throw new RuntimeException(e);
				}
			});
		}

		/** The user uninstalls com.example.gone while its size is on the way. */
		@Override
		@Implementation
		protected void getPackageSizeInfoAsUser(String packageName, int userId, Object observer) {
			// super reports the size first and the package is removed afterwards, so the screen
			// gets a size for a package it can no longer look up.
			super.getPackageSizeInfoAsUser(packageName, userId, observer);
			if (packageName.equals("com.example.gone")) removePackage(packageName);
		}
	}

	/**
	 * The same PackageStats object goes both into caches and into the shadow package manager.
	 */
	static void install(PackageInfo info, long cacheSize) {
		PackageStats stats = new PackageStats(info.packageName);
		stats.cacheSize = cacheSize;
		caches.add(stats);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
	}

	static void install(String packageName, long cacheSize) {
		install(ProcessListTest.app(packageName), cacheSize);
	}

	/** Clears the device's caches; the app's own package reports too, with no cache. */
	static void installOwnPackage() {
		caches.clear();
		// The app's own PackageInfo is taken from the shadow's mutable package map and registered
		// again with a cache of 0.
		install(shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()), 0);
	}

	static CacheCleanerFragment openCacheCleaner() {
		// Each call starts a fresh activity and waits on the fragment's progressView.
		return TestHost.openAndWait(TestHost.start(), R.string.tools_cache, (CacheCleanerFragment screen) -> screen.progressView);
	}

	@Test
	@Config(shadows = DeviceStorage.class)
	public void listsAppsWithCacheAndClearingFreesIt() throws Exception {
		installOwnPackage();
		install("com.example.small", 8 * 1024);
		install("com.example.big", 40 * 1024);
		CacheCleanerFragment screen = openCacheCleaner();
		MainActivity activity = (MainActivity) screen.getActivity();
		// Three packages report, but the own package (0) and com.example.small (8 KB) are not
		// listed; only com.example.big with 40 KB is.
		assertEquals(1, screen.listView.getCount());
		CacheEntryView row = (CacheEntryView) screen.listView.getChildAt(0);
		// In a CacheEntryView, child 1 holds the name and child 2 the size.
		TextView name = (TextView) row.getChildAt(1);
		assertEquals("com.example.big app", name.getText().toString());
		assertEquals("40 KB", ((TextView) row.getChildAt(2)).getText().toString());
		assertEquals(Color.WHITE, name.getCurrentTextColor());
		assertEquals(Color.WHITE, ((TextView) row.getChildAt(2)).getCurrentTextColor());

		// a tap opens the app's details and greys its name and size
		screen.listView.performItemClick(row, 0, 0);
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals("package:com.example.big", details.getDataString());
		// An always-true wait lets posted work run; the row is then fetched again instead of
		// reusing the old view.
		TestHost.waitFor(() -> true);
		row = (CacheEntryView) screen.listView.getChildAt(0);
		assertEquals(Color.GRAY, ((TextView) row.getChildAt(1)).getCurrentTextColor());
		assertEquals(Color.GRAY, ((TextView) row.getChildAt(2)).getCurrentTextColor());

		screen.clearButton.performClick();
		TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The toast gives the count of cleared apps and their total in KB: one app, "40".
		assertEquals(activity.getString(R.string.status_cachecount, 1, "40"), ShadowToast.getTextOfLatestToast());
		assertEquals(0, screen.listView.getCount());
		assertEquals(View.VISIBLE, screen.rootView.findViewById(R.id.textView1).getVisibility());
		assertFalse(screen.clearButton.isEnabled());

		// the app fills its cache again, and rescan finds it
		caches.get(2).cacheSize = 20 * 1024;
		screen.rootView.findViewById(R.id.button4).performClick();
		TestHost.waitFor(() -> screen.listView.getCount() == 1);
		assertTrue(screen.clearButton.isEnabled());
	}

	@Test
	@Config(shadows = DeviceStorage.class)
	public void appUninstalledDuringTheScanIsListedUnderItsPackageName() {
		installOwnPackage();
		install("com.example.gone", 40 * 1024);
		CacheCleanerFragment screen = openCacheCleaner();
		CacheEntryView row = (CacheEntryView) screen.listView.getChildAt(0);
		assertEquals("com.example.gone", ((TextView) row.getChildAt(1)).getText().toString());
	}

	@Test
	public void formatSizeShowsKilobytesUpToOneMegabyte() {
		// 1536 bytes is 1.5 KB; exactly 1 MB still reads "1024 KB"; 3 MB reads "3 MB" with no
		// ".0", and 1536 KB gives "1.5 MB".
		assertEquals("1.5 KB", CacheCleanerFragment.formatSize(1536));
		assertEquals("1024 KB", CacheCleanerFragment.formatSize(1024 * 1024));
		assertEquals("3 MB", CacheCleanerFragment.formatSize(3 * 1024 * 1024));
		assertEquals("1.5 MB", CacheCleanerFragment.formatSize(1536 * 1024));
	}
}

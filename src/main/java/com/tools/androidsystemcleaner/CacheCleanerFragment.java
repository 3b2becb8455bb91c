/*
 * Lists installed apps whose cache passes a size threshold and lets the user free storage. refresh
 * starts a CacheScanThread that calls scanPackages, which asks the package manager by reflection
 * for each package's stats. PackageStatsObserver callbacks fill entries, cacheBytes and
 * cacheCount, and CacheCleanerHandler draws the result on message -1. The clear button calls
 * freeStorage, whose FreeStorageObserver steps through ever larger requests and then sends -2.
 * That message saves the old totals and rescans, so the handler can toast what was freed.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CacheCleanerFragment extends Fragment {
	RelativeLayout rootView;
	LinearLayout progressView;
	ListView listView;
	CacheEntryAdapter adapter;
	Resources resources;
	LinearLayout.LayoutParams itemLayoutParams;
	Handler handler;
	/**
	 * Raw list of CacheEntry objects, filled by observer callbacks and handed to the adapter on
	 * message -1.
	 */
	List entries;
	PackageManager packageManager;
	Button clearButton;

	int spaceSize;
	int iconSize;

	/**
	 * Totals saved by message -2 before a rescan; a nonzero lastTotalBytes makes the next -1 toast
	 * the difference.
	 */
	long lastTotalBytes = 0;
	int lastCount = 0;
	/**
	 * Totals of the current scan, reset by CacheScanThread before each scan.
	 */
	public long cacheBytes = 0;
	public int cacheCount = 0;
	/**
	 * Index into stepSizes of the request in flight; FreeStorageObserver advances it.
	 */
	int freedIndex = 0;
	public static DecimalFormat sizeFormat = new DecimalFormat("#.##");

	public CacheCleanerFragment() {
		handler = new CacheCleanerHandler(this);
	}

	/**
	 * Bytes become KB, and only values over 1024 KB become MB. For example, 5,242,880 gives "5
	 * MB", while exactly 1,048,576 stays "1024 KB".
	 */
	public static String formatSize(double size) {
		size /= 1024;
		String unit = " KB";
		if(size > 1024) {
			unit = " MB";
			size /= 1024;
		}
		return sizeFormat.format(size) + unit;
	}
	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	rootView = (RelativeLayout)inflater.inflate(R.layout.cachecleaner_main, null);
	packageManager = getActivity().getPackageManager();
	adapter = new CacheEntryAdapter(this, getActivity());
	progressView = (LinearLayout)rootView.findViewById(R.id.progressBar);
	listView = (ListView)rootView.findViewById(R.id.list);
	listView.setAdapter(adapter);
	resources = getResources();
	iconSize = resources.getDimensionPixelSize(R.dimen.item_icon_size);
	spaceSize = resources.getDimensionPixelSize(R.dimen.space_size);
	itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

	entries = new ArrayList();
	listView.setOnItemClickListener(new CacheItemClickListener(this));

	clearButton = (Button)rootView.findViewById(R.id.button3);
	clearButton.setOnClickListener(new StorageClickListener(this));

	Button button = (Button)rootView.findViewById(R.id.button4);
	button.setOnClickListener(new RescanClickListener(this));

	return rootView;
	}

	public void refresh() {
		// The scan runs on its own thread because scanPackages blocks on a latch until the last
		// package reports.
		handler.sendEmptyMessage(0);
		CacheScanThread scanThread = new CacheScanThread(this);
		scanThread.start();
	}

	public void scanPackages() {
		try {
			entries.clear();
			// Opened once the last installed package has reported its stats
			CountDownLatch countDownLatch = new CountDownLatch(1);
			Method getStats = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
			List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_DISABLED_COMPONENTS);
			// Only the last package's callback opens the latch. An empty list makes get(-1) throw,
			// which the catch prints, so the scan ends with no entries.
			String scanCompletePkg = packages.get(packages.size() - 1).packageName;
			for(PackageInfo pi : packages) {
				// Each package gets its own observer, and all of them share the latch and the last
				// package's name.
				getStats.invoke(packageManager, pi.packageName, new PackageStatsObserver(this, scanCompletePkg, countDownLatch));
			}
			countDownLatch.await();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void freeStorage(Context context) {
		try {
			if(cacheBytes != 0) {
				freedIndex = 0;
				StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
				long sizePerBlock = stats.getBlockSize();
				long totalBlocks = stats.getBlockCount();
				// Total size of the data partition in bytes, less one.
				long totalSize = sizePerBlock * totalBlocks - 1;
				long freeifyStep = Integer.MAX_VALUE;
				// Ask the system to free ever larger amounts of storage, one step per callback
				long[] stepSizes = new long[]{freeifyStep, freeifyStep * 20, freeifyStep * 200, totalSize, Long.MAX_VALUE};

				Class[] types = new Class[]{long.class, IPackageDataObserver.class};
				Method freeStorage = packageManager.getClass().getMethod("freeStorageAndNotify", types);
				// The same args array goes to the observer, which overwrites args[0] with the next
				// step size and invokes again after each successful callback.
				freeStorage.setAccessible(true);
				Object[] args = new Object[2];
				args[0] = stepSizes[0];
				args[1] = new FreeStorageObserver(this, args, stepSizes, freeStorage);
				freeStorage.invoke(packageManager, args);
			} else {
				// With nothing cached, message -2 still triggers a rescan.
				handler.sendEmptyMessage(-2);
			}
		} catch(Exception ex) {
			// A failed request rescans, as a failed step does in FreeStorageObserver.
			handler.sendEmptyMessage(-2);
		}
	}
	
}

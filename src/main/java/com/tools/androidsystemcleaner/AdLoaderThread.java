package com.tools.androidsystemcleaner;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

/**
 * Creates the single shared AdView, or reattaches it if it already exists.
 */
final class AdLoaderThread extends Thread {
	
	final LinearLayout container;
	final Context context;
	Handler handler = new AdLoadHandler(this);
	
	AdLoaderThread(LinearLayout _container, Context _context) {
		super();
		container = _container;
		context = _context;
	}
	
	@Override
	public void run() {
		// Message 1 moves the existing view into this container. The new view is built on the UI
		// thread, as the ad library requires, and message 0 starts loading it.
		if (MainActivity.adView != null) handler.sendEmptyMessage(1);
		else handler.post(() -> {
			MainActivity.adView = new AdView(context);
			MainActivity.adView.setAdUnitId(MainActivity.adUnitId);
			MainActivity.adView.setAdSize(MainActivity.adSize(context));
			MainActivity.adView.setAdListener(new AdLoadListener(this));
			handler.sendEmptyMessage(0);
		});
	}
}

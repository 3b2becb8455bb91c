package com.tools.androidsystemcleaner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.AdView;

class AdLoadListener extends AdListener {
	
	final AdLoaderThread owner;
	
	AdLoadListener(AdLoaderThread o) {
		super();
		owner = o;
	}
	
	@Override
	public void a() {
		owner.handler.sendEmptyMessage(1);
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// The failed view is discarded and replaced with one using g.a, then a new load is
		// started.
		MainActivity.adView.a();
		MainActivity.adView = new AdView(owner.context);
		MainActivity.adView.setAdUnitId(MainActivity.adUnitId);
		MainActivity.adView.setAdSize(g.a);
		MainActivity.adView.setAdListener(new AdRetryListener(this));
		owner.handler.sendEmptyMessage(0);
		System.out.println(errorCode);
	}
}

package com.tools.androidsystemcleaner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

class AdLoadListener extends AdListener {
	
	final AdLoaderThread owner;
	
	AdLoadListener(AdLoaderThread o) {
		super();
		owner = o;
	}
	
	@Override
	public void onAdLoaded() {
		owner.handler.sendEmptyMessage(1);
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// The failed view is discarded and replaced with one using AdSize.BANNER, then a new load is
		// started.
		MainActivity.adView.destroy();
		MainActivity.adView = new AdView(owner.context);
		MainActivity.adView.setAdUnitId(MainActivity.adUnitId);
		MainActivity.adView.setAdSize(AdSize.BANNER);
		MainActivity.adView.setAdListener(new AdRetryListener(this));
		owner.handler.sendEmptyMessage(0);
		System.out.println(errorCode);
	}
}

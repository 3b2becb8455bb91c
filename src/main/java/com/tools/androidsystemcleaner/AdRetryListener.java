/*
 * Once the replacement banner view loads, sends message 1 so the handler places it.
 */
package com.tools.androidsystemcleaner;

import com.google.android.gms.ads.AdListener;

class AdRetryListener extends AdListener {
	
	final AdLoadListener owner;
	
	AdRetryListener(AdLoadListener o) {
		super();
		owner = o;
	}

	@Override
	public void onAdLoaded()
	{
		owner.owner.handler.sendEmptyMessage(1);
	}
}

/*
 * Handler that applies ad work to the shared static ad view in MainActivity. Message 0 starts a
 * load, and message 1 moves the view into the owner's container and then clears its listener.
 */
package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdRequest;

class AdLoadHandler  extends Handler {
	
	final AdLoaderThread owner;
	
	AdLoadHandler(AdLoaderThread o) {
		super();
		owner = o;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			MainActivity.adView.loadAd(new AdRequest.Builder().build());
			break;
		case 1:
			// On the first placement no container holds the view yet, so there is nothing to
			// remove.
			if (MainActivity.adContainer != null) MainActivity.adContainer.removeView(MainActivity.adView);
			MainActivity.adContainer = owner.container;
			MainActivity.adContainer.addView(MainActivity.adView);
			MainActivity.adView.setAdListener(null);
			break;
		}
	}
}

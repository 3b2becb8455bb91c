/*
 * Stand-in for the ad SDK's listener: onAdLoaded when an ad has loaded, onAdFailedToLoad on failure.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

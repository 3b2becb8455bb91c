/*
 * Stand-in for the ad SDK's listener: a() when an ad has loaded, onAdFailedToLoad on failure.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void a() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

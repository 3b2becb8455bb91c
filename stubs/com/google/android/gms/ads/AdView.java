/*
 * Stand-in for the ad SDK's banner view. No network and no ads: it shows a plain grey placeholder
 * of its ad size, and each load reports loaded to the listener on the main thread. Like the SDK's
 * views, it is built on the main thread only.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	AdSize size = AdSize.BANNER;
	String adUnitId;
	AdListener listener;

	public AdView(Context context) {
		super(context);
		if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("AdView must be built on the main UI thread");
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onAdLoaded();
		});
	}

	public void destroy() {
		listener = null;
		setVisibility(GONE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = size.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : (int) (size.width * density);
		setMeasuredDimension(width, (int) (size.height * density));
	}
}

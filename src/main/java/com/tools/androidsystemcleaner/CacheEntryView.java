/*
 * Builds one horizontal row for a CacheEntry using sizes from its fragment. The row holds an
 * iconSize square icon, the label and the formatted cache size, all padded by spaceSize and drawn
 * in the entry's text colour.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CacheEntryView extends LinearLayout {
	final CacheEntry entry;

	public CacheEntryView(CacheEntry entry, Context context) {
		super(context);
		this.entry = entry;

		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(entry.owner.spaceSize, entry.owner.spaceSize, entry.owner.spaceSize, entry.owner.spaceSize);
		setGravity(Gravity.CENTER_VERTICAL);

		ImageView iconImage = new ImageView(context);
		iconImage.setImageDrawable(entry.icon);
		addView(iconImage, entry.owner.iconSize, entry.owner.iconSize);

		TextView appNameText = new TextView(context);
		appNameText.setTextSize(18);
		appNameText.setSingleLine(true);
		appNameText.setPadding(entry.owner.spaceSize, 0, 0, 0);
		appNameText.setText(entry.label);
		appNameText.setTextColor(entry.textColor);
		// The shared layout params give the label weight 1, so it takes the spare width and pushes
		// the size text to the right edge.
		addView(appNameText, entry.owner.itemLayoutParams);

		TextView cacheSizeText = new TextView(context);
		cacheSizeText.setText(CacheCleanerFragment.formatSize(entry.cacheSize));
		cacheSizeText.setTextSize(18);
		cacheSizeText.setSingleLine(true);
		cacheSizeText.setPadding(entry.owner.spaceSize, 0, 0, 0);
		cacheSizeText.setTextColor(entry.textColor);
		addView(cacheSizeText);
	}
}

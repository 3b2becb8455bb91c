/*
 * One row of the privacy-clean list: icon and label resource IDs plus a checked flag that starts
 * true and that SystemClearAdapter.toggleItem flips. createView builds a new horizontal row each
 * time from the fragment's sizes. The row has a bold 20sp label and a checkbox image matching
 * checked.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SystemClearItem {
	final SystemClearFragment fragment;
	int iconRes;
	int labelRes;
	boolean checked;

	public SystemClearItem(SystemClearFragment fragment, int iconRes, int labelRes) {
		this.fragment = fragment;
		this.iconRes = iconRes;
		this.labelRes = labelRes;
		this.checked = true;
	}

	public View createView(Context context) {
		LinearLayout itemLayout = new LinearLayout(context);
		itemLayout.setGravity(Gravity.CENTER_VERTICAL);
		itemLayout.setPadding(fragment.spaceSize, fragment.spaceSize, fragment.spaceSize, fragment.spaceSize);
		
		ImageView iconImage = new ImageView(context);
		iconImage.setImageResource(iconRes);
		itemLayout.addView(iconImage, fragment.iconSize, fragment.iconSize);

		TextView labelText = new TextView(context);
		labelText.setPadding(fragment.spaceSize, 0, 0, 0);
		labelText.setGravity(Gravity.CENTER_VERTICAL);
		labelText.setText(labelRes);
		labelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		labelText.setTextSize(20);
		// The fragment's shared layout params give the label weight 1, so it widens and pushes the
		// checkbox to the row's end.
		itemLayout.addView(labelText, fragment.itemLayoutParams);

		ImageView checkImage = new ImageView(context);
		checkImage.setImageResource(checked ? R.drawable.checkbox_on : R.drawable.checkbox_off);
		itemLayout.addView(checkImage);

		return itemLayout;
	}
}

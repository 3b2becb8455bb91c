/*
 * Builds one horizontal row for a ProcessItem. The row holds its icon, a vertical block with the
 * label in black above the summary, and a checkbox image showing item.selected. Padding and icon
 * size come from the item's owner.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ClearItemView extends LinearLayout {
	final ProcessItem item;

	public ClearItemView(ProcessItem item, Context context) {
		super(context);
		this.item = item;
		
		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(item.owner.itemSpace, item.owner.itemSpace, item.owner.itemSpace, item.owner.itemSpace);
		setGravity(Gravity.CENTER_VERTICAL);
		
		ImageView iconImage = new ImageView(context);
		iconImage.setImageDrawable(item.icon);
		addView(iconImage, item.owner.iconSize, item.owner.iconSize);
		
		LinearLayout infoLayout = new LinearLayout(context);
		infoLayout.setOrientation(LinearLayout.VERTICAL);
		infoLayout.setGravity(Gravity.CENTER_VERTICAL);
		infoLayout.setPadding(2,0,0,0);
		
		TextView appName = new TextView(context);
		appName.setTextSize(18);
		appName.setSingleLine(true);
		appName.setText(item.label);
		appName.setTextColor(Color.BLACK);
		infoLayout.addView(appName);
		
		TextView appState = new TextView(context);
		appState.setSingleLine(true);
		// Negative top padding of half itemSpace pulls the summary up toward the label.
		appState.setPadding(0,-item.owner.itemSpace / 2,0,0);
		appState.setText(item.summary);
		infoLayout.addView(appState);
		
		// Weight 1 lets the text block take the spare width, which places the checkbox at the
		// right edge.
		addView(infoLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		ImageView checkImage = new ImageView(context);
		checkImage.setImageResource((item.selected ? R.drawable.checkbox_on : R.drawable.checkbox_off));
		// Giving the checkbox the full row height keeps its image centred vertically within the
		// row.
		addView(checkImage,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}
}

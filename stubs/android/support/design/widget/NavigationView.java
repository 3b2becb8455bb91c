/*
 * Stand-in for the support library's NavigationView: a column with a row for each item of the
 * menu resource given by its "menu" attribute; a tap on a row hands the item to the listener.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

	public interface OnNavigationItemSelectedListener {
		boolean onNavigationItemSelected(MenuItem item);
	}

	OnNavigationItemSelectedListener listener;

	public NavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		Menu menu = new PopupMenu(context, this).getMenu();
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			if (attrs.getAttributeName(i).equals("menu"))
				new android.view.MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
		}
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			TextView row = new TextView(context);
			row.setText(item.getTitle());
			row.setTextSize(18);
			row.setPadding(padding, padding, padding, padding);
			row.setOnClickListener(v -> {
				if (listener != null) listener.onNavigationItemSelected(item);
			});
			addView(row);
		}
	}

	public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
		this.listener = listener;
	}
}

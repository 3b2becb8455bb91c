/*
 * Stand-in for the support library's DrawerLayout: a frame whose child with a layout_gravity of
 * "start" is the drawer, shown over the content while open and gone while closed.
 */
package android.support.v4.widget;

import android.content.Context;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	ActionBarDrawerToggle drawerListener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawerListener(ActionBarDrawerToggle listener) {
		drawerListener = listener;
	}

	View drawer(int gravity) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (((LayoutParams) child.getLayoutParams()).gravity == gravity) return child;
		}
		return null;
	}

	public void openDrawer(int gravity) {
		drawer(gravity).setVisibility(View.VISIBLE);
	}

	public void closeDrawer(int gravity) {
		drawer(gravity).setVisibility(View.GONE);
	}

	public boolean isDrawerOpen(int gravity) {
		return drawer(gravity).getVisibility() == View.VISIBLE;
	}
}

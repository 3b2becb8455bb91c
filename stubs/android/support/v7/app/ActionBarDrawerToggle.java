/*
 * Stand-in for the support library's drawer toggle: after syncState(), the toolbar's navigation
 * button opens the drawer, or closes it when it is open.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

public class ActionBarDrawerToggle {
	final DrawerLayout drawer;
	final Toolbar toolbar;
	final int openDescription;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
		this.drawer = drawer;
		this.toolbar = toolbar;
		this.openDescription = openDescription;
	}

	/** puts the toggle on the toolbar's navigation button */
	public void syncState() {
		toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
		toolbar.setNavigationContentDescription(openDescription);
		toolbar.setNavigationOnClickListener(v -> {
			if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START);
			else drawer.openDrawer(GravityCompat.START);
		});
	}
}

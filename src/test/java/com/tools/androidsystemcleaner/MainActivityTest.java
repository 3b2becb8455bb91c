/*
 * Tests MainActivity's shell: the first screen, the drawer entries with their screens, back while
 * the drawer is open, the help and store menu items, the ad view's slot, and the home screen
 * widget. LauncherAppWidgetManager lets updates addressed to a provider component reach the per-id
 * views that the Robolectric widget shadow keeps, so the widget test can read what MyWidget sends.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsProcessListUnderToolbarActionBar() {
		MainActivity activity = TestHost.start();
		// The first screen after start is the process list.
		assertTrue(TestHost.screen(activity) instanceof ProcessListFragment);
		// the theme has no action bar: the toolbar is made the action bar
		assertTrue(activity.getActionBar() != null);
	}

	@Test
	public void drawerItemsShowTheirScreensAndCloseTheDrawer() {
		MainActivity activity = TestHost.start();
		// titles[i] must open screens[i]; after each one the drawer's NavigationView is no longer
		// shown.
		int[] titles = {R.string.tools_app2sd, R.string.title_fileclear, R.string.tools_clean, R.string.tools_cache, R.string.tools_process};
		Class[] screens = {MainFragment.class, FileClearFragment.class, SystemClearFragment.class, CacheCleanerFragment.class, ProcessListFragment.class};
		NavigationView navigation = activity.findViewById(R.id.nav_view);
		for (int i = 0; i < titles.length; i++) {
			TestHost.open(activity, titles[i]);
			assertEquals(screens[i], TestHost.screen(activity).getClass());
			assertFalse(navigation.isShown());
		}
		TestHost.open(activity, R.string.tools_clean);
		// back while the drawer is open closes it and keeps the screen
		TestHost.toggleDrawer(activity);
		assertTrue(navigation.isShown());
		activity.onBackPressed();
		assertFalse(navigation.isShown());
		assertTrue(TestHost.screen(activity) instanceof SystemClearFragment);
	}

	@Test
	public void helpShowsTheManifestVersion() {
		MainActivity activity = TestHost.start();
		// Menu item 3 opens help; the expected message is R.string.help formatted with "1.0 build
		// 1".
		shadowOf(activity).clickMenuItem(3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.help, "1.0 build 1"), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void storeItemOpensItsLink() {
		MainActivity activity = TestHost.start();
		// Menu item 2 opens the store page with ACTION_VIEW and the shown URL.
		shadowOf(activity).clickMenuItem(2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://market.android.com/details?id=com.advancedprocessmanager", intent.getDataString());
	}

	@Test
	public void adViewEndsUpInTheAdSlot() {
		MainActivity activity = TestHost.start();
		LinearLayout slot = activity.findViewById(R.id.adLinearLayout);
		// The ad view reaches the slot only after posted work runs, so the test waits for the
		// slot's single child.
		TestHost.waitFor(() -> slot.getChildCount() == 1);
		assertSame(MainActivity.adView, slot.getChildAt(0));
	}

	/** The launcher's part: records updates sent for the provider's component. */
	@Implements(AppWidgetManager.class)
	public static class LauncherAppWidgetManager extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			// ShadowAppWidgetManager's id-based update keeps views per widget id, so forwarding to
			// every id of the provider lets getViewFor return the views sent.
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	@Test
	@Config(shadows = LauncherAppWidgetManager.class)
	public void widgetShowsIconAndStartsTheApp() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
		// The widget is created for MyWidget with layout widget_1; the update broadcast, limited
		// to the app's package, lets MyWidget send its views.
		int id = widgets.createWidget(MyWidget.class, R.layout.widget_1);
		context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()));
		TestHost.waitFor(() -> ((ImageView) widgets.getViewFor(id).findViewById(R.id.imageView)).getDrawable() != null);
		ImageView image = widgets.getViewFor(id).findViewById(R.id.imageView);
		// The image must be made from R.drawable.icon, and clicking it starts MainActivity through
		// the application context.
		assertEquals(R.drawable.icon, shadowOf(image.getDrawable()).getCreatedFromResId());
		image.performClick();
		Intent started = shadowOf((android.app.Application) context).getNextStartedActivity();
		assertEquals(new ComponentName(context, MainActivity.class), started.getComponent());
	}
}

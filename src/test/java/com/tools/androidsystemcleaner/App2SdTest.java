/*
 * Tests for the screen opened from the drawer entry R.string.tools_app2sd, which lists user apps
 * that can move to SD storage with their APK size. A tap opens the app's system settings page, a
 * long press offers an uninstall action, and a hint shows when no app qualifies. Each test starts
 * MainActivity through the shared TestHost helpers and waits for the screen's progress bar before
 * it reads the list.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TextView;

import com.tools.filemanager.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class App2SdTest {

	/**
	 * The lambda hands TestHost the fragment's progressBar as the view to wait on, so the list
	 * rows exist before the asserts read them.
	 */
	static MainFragment openApp2Sd(MainActivity activity) {
		return TestHost.openAndWait(activity, R.string.tools_app2sd, (MainFragment screen) -> screen.progressBar);
	}

	@Test
	public void listsTheAppWithItsSizeAndTapOpensItsSettings() throws Exception {
		MainActivity activity = TestHost.start();
		// a user app whose manifest does not allow the move is left out
		ProcessListTest.install("com.example.notes");
		MainFragment screen = openApp2Sd(activity);
		// com.example.notes is installed, yet only one row shows, so that package is left out and
		// the test app itself is the one listed.
		assertEquals(1, screen.listView.getCount());
		View row = screen.listView.getChildAt(0);
		assertEquals(activity.getString(R.string.app_name), ((TextView) row.findViewById(R.id.name)).getText().toString());
		ApplicationInfo own = activity.getApplicationInfo();
		// The expected size is the byte length of the app's own APK at sourceDir, passed through
		// AppUtils.formatSize.
		assertEquals(AppUtils.formatSize(new File(own.sourceDir).length()), ((TextView) row.findViewById(R.id.size)).getText().toString());

		// A plain tap starts APPLICATION_DETAILS_SETTINGS with a "package:" URI for the tapped
		// app.
		screen.listView.performItemClick(row, 0, 0);
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		assertEquals("package:" + activity.getPackageName(), settings.getDataString());

		// a long press shows the actions and opens no settings page
		TestHost.longPress(screen.listView, 0);
		// A null here shows the long press started nothing; item 0 of the dialog it opens is the
		// uninstall action, checked as ACTION_DELETE.
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent uninstall = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:" + activity.getPackageName(), uninstall.getDataString());
	}

	@Test
	public void systemAppsAreLeftOutAndTheHintShows() throws Exception {
		MainActivity activity = TestHost.start();
		// Setting FLAG_SYSTEM on the app's own package leaves no user app at all, so the list is
		// empty and emptyView shows the move tip.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
		MainFragment screen = openApp2Sd(activity);
		assertEquals(0, screen.listView.getCount());
		assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
		assertEquals(activity.getString(R.string.app2sd_movetip), screen.emptyView.getText().toString());
	}
}

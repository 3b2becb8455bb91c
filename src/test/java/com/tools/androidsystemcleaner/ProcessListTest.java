/*
 * Tests the process list screen and how ProcessItem classifies and preselects processes. Helpers
 * install user apps and build RunningAppProcessInfo entries that all carry the test JVM's own pid,
 * so the screen reads real CPU and memory figures from a live /proc entry. The first test feeds
 * two processes to the shadow ActivityManager, then checks labels, summary, preselection, tap,
 * long press, details and the stop button. The second builds ProcessItems directly and checks
 * category, selection and label for key, kept, third-party, platform, other system, uninstalled
 * and own packages.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ProcessListTest {
	/**
	 * Every fake process gets this pid, the JVM's own, so /proc/<pid> exists for the screen to
	 * read.
	 */
	static final int PID = (int) ProcessHandle.current().pid();

	/** An installed user app labelled "<package> app". */
	static PackageInfo app(String packageName) {
		// Only FLAG_INSTALLED is set and FLAG_SYSTEM is not, so ProcessItem treats the app as a
		// user app; its label is "<package> app".
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = packageName + " app";
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		return info;
	}

	static void install(String packageName) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app(packageName));
	}

	/**
	 * Installing is a side effect, so every process built here also has a package behind it.
	 */
	static RunningAppProcessInfo process(String packageName, int importance) {
		install(packageName);
		RunningAppProcessInfo info = new RunningAppProcessInfo(packageName, PID, new String[]{packageName});
		info.importance = importance;
		return info;
	}

	static ActivityManager activityManager() {
		return (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
	}

	@Test
	public void listsProcessesAndStopsTheSelectedOnes() throws Exception {
		List<RunningAppProcessInfo> processes = new ArrayList<>();
		// Importance values follow RunningAppProcessInfo: 100 foreground, 300 service, 400
		// background, 500 empty.
		processes.add(process("com.example.notes", 100));
		processes.add(process("android.process.media", 400));
		shadowOf(activityManager()).setProcesses(processes);
		MainActivity activity = TestHost.start();
		ProcessListFragment screen = (ProcessListFragment) TestHost.screen(activity);
		// Rows can appear before their memory is read, so the wait also requires "KB" in the first
		// summary.
		TestHost.waitFor(() -> screen.processAdapter.getCount() == 2
				&& ((ProcessItem) screen.processAdapter.getItem(0)).summary.contains("KB"));

		ProcessItem notes = (ProcessItem) screen.processAdapter.getItem(0);
		ProcessItem media = (ProcessItem) screen.processAdapter.getItem(1);
		assertEquals("com.example.notes app", notes.label);
		assertEquals("Media Storage", media.label);
		assertTrue(notes.summary, Pattern.matches("CPU [0-9.]+%, Mem [1-9][0-9,]*KB", notes.summary));
		// statm counts pages of 4 KB; the JVM's own figure moves a little between the reads
		double kilobytes = Long.parseLong(Files.readAllLines(Paths.get("/proc/" + PID + "/statm")).get(0).split(" ")[5]) * 4;
		assertEquals(kilobytes, Long.parseLong(notes.summary.replaceAll(".*Mem |KB|,", "")), kilobytes / 10);
		// The foreground user app starts unselected; android.process.media, a key process that is
		// not kept, is preselected at 400.
		assertFalse(notes.selected);
		assertTrue(media.selected);

		// a tap selects the notes row too; a long press leaves it selected, details opens its settings page
		ListView list = screen.listView;
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(notes.selected);
		TestHost.longPress(list, 0);
		assertTrue(notes.selected);
		// Dialog item 3 is details, which opens the settings page for the row's package.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals("package:com.example.notes", details.getDataString());

		((Button) screen.rootLayout.findViewById(R.id.button1)).performClick();
		assertEquals(0, screen.processAdapter.getCount());
		assertEquals("com.example.notes", shadowOf(activityManager()).getBackgroundPackage());
		// the list reloads
		TestHost.waitFor(() -> screen.processAdapter.getCount() == 2);
	}

	/**
	 * Builds a ProcessItem directly, without the list loader; process() installs the package
	 * first.
	 */
	static ProcessItem classified(ProcessListFragment screen, String packageName, int importance) {
		return new ProcessItem(screen, process(packageName, importance), packageName);
	}

	@Test
	public void classifySortsAndPreselectsByThePackageLists() {
		ProcessListFragment screen = (ProcessListFragment) TestHost.screen(TestHost.start());
		// key processes: not kept and preselected, at the service level, kept
		ProcessItem media = classified(screen, "android.process.media", 100);
		assertEquals(20, media.category);
		assertTrue(media.selected);
		assertEquals("Media Storage", media.label);
		ProcessItem phoneService = classified(screen, "com.android.phone", 300);
		assertEquals(22, phoneService.category);
		assertFalse(phoneService.selected);
		ProcessItem system = classified(screen, "system", 100);
		assertEquals(23, system.category);
		assertFalse(system.selected);
		// third-party, platform, other system packages by importance
		ProcessItem notes = classified(screen, "com.example.notes", 400);
		assertEquals(0, notes.category);
		assertFalse(notes.selected);
		assertEquals(10, classified(screen, "com.android.settings", 400).category);
		ProcessItem storeService = classified(screen, "com.android.vending", 300);
		assertEquals(30, storeService.category);
		assertFalse(storeService.selected);
		ProcessItem background = classified(screen, "com.android.vending", 400);
		assertEquals(-1, background.category);
		assertTrue(background.selected);
		assertTrue(classified(screen, "com.android.vending", 500).selected);
		assertFalse(classified(screen, "com.android.vending", 100).selected);
		// a process that is no installed package, listed under its package name
		ProcessItem gone = new ProcessItem(screen, new RunningAppProcessInfo("com.example.gone", PID, new String[]{"com.example.gone"}), "com.example.gone");
		assertEquals("com.example.gone", gone.label);
		assertEquals(0, gone.category);
		// the app's own row
		ProcessItem own = classified(screen, screen.getActivity().getPackageName(), 400);
		assertEquals(-1, own.category);
		assertFalse(own.selected);
	}
}

/*
 * Tests the file clear screen, which sorts files on external storage into five categories, indexed
 * 0 to 4, and shows a summary for each. Files are written at exact sizes on Robolectric's external
 * storage, which is mounted again before each test. The tests cover a scan started by cleanButton,
 * the file browser opened by tapping a category, viewing and deleting a file, an apk whose icon is
 * no bitmap, summary wording, and the SQL where clause. The last test registers MediaStoreProvider
 * under the "media" authority and checks when the screen reads it and when it reads its own saved
 * scan database.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.tools.filemanager.ThumbnailLoader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FileClearTest {
	/**
	 * Set in mountStorage before every test, so the helpers and the scan see a mounted card.
	 */
	File storage;

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		storage = Environment.getExternalStorageDirectory();
	}

	/**
	 * setLength gives the file its exact size without writing any content; missing parent
	 * directories are made first.
	 */
	static File write(File dir, String name, long size) throws IOException {
		dir.mkdirs();
		File file = new File(dir, name);
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			out.setLength(size);
		}
		return file;
	}

	static String summary(FileClearFragment screen, int category) {
		// Summaries are HTML, so fromHtml(...).toString() strips the markup before comparing plain
		// text.
		return Html.fromHtml(((CleanItem) screen.fileAdapter.getItem(category)).getSummary()).toString();
	}

	static FileClearFragment openFileClear(MainActivity activity) {
		return TestHost.openAndWait(activity, R.string.title_fileclear, (FileClearFragment screen) -> screen.progressBar);
	}

	@Test
	public void scanShowsCategoriesAndTheBrowserOpensAndDeletesFiles() throws Exception {
		File video = write(new File(storage, "DCIM"), "clip.mp4", 5000);
		write(new File(storage, "Music"), "song.mp3", 200 * 1024);
		write(new File(storage, "Music"), "jingle.wav", 1000);
		write(storage, "backup.bin", 11 * 1024 * 1024);
		write(new File(storage, "Download"), "photos.zip", 3000);
		new File(storage, "empty").mkdirs();
		MainActivity activity = TestHost.start();
		FileClearFragment screen = openFileClear(activity);
		assertEquals("No video files found", summary(screen, 0));

		screen.cleanButton.performClick();
		// cleanButton is hidden during the scan, and its return is part of the wait condition
		// below.
		assertFalse(screen.cleanButton.isShown());
		// the scan ends at rest: its button back, both buttons usable, no "Please wait"
		TestHost.waitFor(() -> screen.cleanButton.isShown() && screen.progressBar.getVisibility() == View.GONE
				&& ((CleanItem) screen.fileAdapter.getItem(0)).count == 1);
		atRest(screen);
		// 5000 bytes / 1024 = 4.8828, shown to two decimals as 4.88KB; likewise 3000 bytes gives
		// 2.93KB for category 3.
		assertEquals("(1) files, 4.88KB in all", summary(screen, 0));
		// Music holds a 200 KB mp3 and a 1000-byte wav, yet the audio category counts one file of
		// 200KB.
		assertEquals("(1) files, 200KB in all", summary(screen, 1));
		assertEquals("(1) files, 11MB in all", summary(screen, 2));
		assertEquals("(1) files, 2.93KB in all", summary(screen, 3));
		assertEquals("No apk files found", summary(screen, 4));

		// the video category opens the browser, with the ad view in its slot
		screen.fileList.performItemClick(screen.fileList.getChildAt(0), 0, 0);
		TestHost.waitFor(() -> TestHost.screen(activity) instanceof FileBrowserFragment);
		FileBrowserFragment browser = (FileBrowserFragment) TestHost.screen(activity);
		LinearLayout slot = browser.getView().findViewById(R.id.adLinearLayout);
		TestHost.waitFor(() -> browser.fileList.getChildCount() == 1 && slot.getChildCount() == 1);
		assertSame(MainActivity.adView, slot.getChildAt(0));
		View row = browser.fileList.getChildAt(0);
		// A browser row shows the absolute path followed by the formatted size in parentheses.
		assertEquals(video.getAbsolutePath() + "(4.88KB)", ((TextView) row.findViewById(R.id.textView1)).getText().toString());

		row.findViewById(R.id.linearLayout1).performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.fromFile(video), open.getData());
		assertEquals("video/*", open.getType());

		// imageView2 asks before deleting; confirming deletes the file and returns to
		// FileClearFragment.
		row.findViewById(R.id.imageView2).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.filemanager_delecttip), shadowOf(ask).getTitle().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestHost.waitFor(() -> TestHost.screen(activity) instanceof FileClearFragment);
		assertFalse(video.exists());
		TestHost.waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
		// Once the progress bar is hidden again, category 0 is back to no video files.
		assertEquals("No video files found", summary(screen, 0));
		assertTrue(screen.fileList.isShown());

		// with the card gone, a scan finds nothing and still ends at rest
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		screen.cleanButton.performClick();
		TestHost.waitFor(screen.cleanButton::isShown);
		atRest(screen);
	}

	@Test
	public void apkWhoseIconIsNoBitmapShowsTheSharedApkIcon() throws Exception {
		// The apk parses as com.example.tool, and that package's icon is an AdaptiveIconDrawable
		// rather than a BitmapDrawable.
		File apk = write(new File(storage, "Download"), "tool.apk", 2000);
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(packageManager).setPackageArchiveInfo(apk.getAbsolutePath(), ProcessListTest.app("com.example.tool"));
		shadowOf(packageManager).setApplicationIcon("com.example.tool", new AdaptiveIconDrawable(new ColorDrawable(Color.GREEN), null));
		MainActivity activity = TestHost.start();
		FileClearFragment screen = openFileClear(activity);
		screen.cleanButton.performClick();
		TestHost.waitFor(() -> screen.cleanButton.isShown() && ((CleanItem) screen.fileAdapter.getItem(4)).count == 1);
		// Category 4 is the apk category; the browser should list the single apk.
		screen.fileList.performItemClick(screen.fileList.getChildAt(4), 4, 0);
		TestHost.waitFor(() -> TestHost.screen(activity) instanceof FileBrowserFragment
				&& ((FileBrowserFragment) TestHost.screen(activity)).fileList.getChildCount() == 1);
		ImageView icon = ((FileBrowserFragment) TestHost.screen(activity)).fileList.getChildAt(0).findViewById(R.id.imageView1);
		// unreadable.apk is never written, and the bitmap ThumbnailLoader returns for it serves as
		// the shared apk icon; assertSame checks that the row shows that very object.
		Bitmap shared = ThumbnailLoader.getThumbnail(packageManager, new File(storage, "unreadable.apk"));
		assertSame(shared, ((BitmapDrawable) icon.getDrawable()).getBitmap());
	}

	/**
	 * The resting state expected after every scan: progress bar gone, both buttons enabled and an
	 * empty status line.
	 */
	static void atRest(FileClearFragment screen) {
		assertEquals(View.GONE, screen.progressBar.getVisibility());
		assertTrue(screen.cleanButton.isEnabled());
		assertTrue(screen.refreshButton.isEnabled());
		assertEquals("", screen.statusText.getText().toString());
	}

	@Test
	public void whereClauseAndCategorySummaries() throws Exception {
		FileClearFragment screen = openFileClear(TestHost.start());
		// Each extension becomes "_data like '%<ext>'", joined with " or " and wrapped in
		// parentheses.
		assertEquals("(_data like '%.apk')", screen.buildWhereClause(new String[]{".apk"}));
		assertEquals("(_data like '%.mp3' or _data like '%.wav')", screen.buildWhereClause(new String[]{".mp3", ".wav"}));

		CleanItem item = (CleanItem) screen.fileAdapter.getItem(1);
		assertEquals("No audio files found", summary(screen, 1));
		// silence.wav is 0 bytes; when the files total 0 bytes the summary uses the count-only
		// wording, and with song.mp3 added the total of 3MB is shown.
		File silence = write(storage, "silence.wav", 0);
		File song = write(storage, "song.mp3", 3 * 1024 * 1024);
		item.setFiles(new ArrayList<>(Arrays.asList(silence)));
		assertEquals("Audio files: (1) can be cleared", summary(screen, 1));
		item.setFiles(new ArrayList<>(Arrays.asList(silence, song)));
		assertEquals("(2) files, 3MB in all", summary(screen, 1));
		// a second result for the same category replaces the first
		item.setFiles(new ArrayList<>(Arrays.asList(silence, song)));
		assertEquals("(2) files, 3MB in all", summary(screen, 1));
		// Removing song drops the count to 1 and the total back to 0 bytes, so the count-only
		// wording returns.
		item.removeFile(song);
		assertEquals(1, item.count);
		assertEquals("Audio files: (1) can be cleared", summary(screen, 1));
	}

	/** The device's media store: it knows the one file it is given. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Set by the test before registering; the query returns this one file when the selection
		 * names its extension.
		 */
		static File known;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// The extension runs from the last '.' of the name, so "indexed.mp4" matches "_data
			// like '%.mp4'"; the name must contain a dot. The row holds the path and then the
			// length, in that order.
			if (known != null && selection.contains(known.getName().substring(known.getName().lastIndexOf('.'))))
				cursor.addRow(new Object[]{known.getAbsolutePath(), known.length()});
			return cursor;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
	}

	/** Waits until the video category holds just that file. */
	static void videoCategoryShows(FileClearFragment screen, String name) {
		// Polls until category 0 holds exactly one file with the given name.
		TestHost.waitFor(() -> {
			CleanItem item = (CleanItem) screen.fileAdapter.getItem(0);
			return item.count == 1 && ((File) item.files.get(0)).getName().equals(name);
		});
	}

	@Test
	public void queryReadsMediaStoreUnlessAScanIsSavedSinceBoot() throws Exception {
		// Only indexed.mp4 is known to the media store; scanned.3gp exists only on storage until
		// it is put into the scan database below.
		MediaStoreProvider.known = write(storage, "indexed.mp4", 100);
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		File scanned = write(storage, "scanned.3gp", 100);
		FileClearFragment screen = openFileClear(TestHost.start());
		videoCategoryShows(screen, "indexed.mp4");

		// Writes a scan to the screen's database: a LIST row for scanned.3gp and a CVersion time
		// of now, after the last boot, so the refresh shows the saved scan instead of the media
		// store.
		SQLiteDatabase database = screen.openDatabase();
		database.execSQL("insert into LIST(_data, _size) values(?,?)", new Object[]{scanned.getAbsolutePath(), 100});
		database.execSQL("update CVersion set _time = ? where _id = 0", new Object[]{System.currentTimeMillis()});
		database.close();
		screen.refreshButton.performClick();
		videoCategoryShows(screen, "scanned.3gp");

		// a scan saved before the last boot is not trusted
		database = screen.openDatabase();
		// A _time of 1 ms after the epoch lies before any boot, so the saved scan is ignored and
		// the media store's file shows again.
		database.execSQL("update CVersion set _time = ? where _id = 0", new Object[]{1});
		database.close();
		screen.refreshButton.performClick();
		videoCategoryShows(screen, "indexed.mp4");
	}
}

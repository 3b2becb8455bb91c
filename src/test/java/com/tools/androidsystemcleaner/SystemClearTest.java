/*
 * Checks the clean screen end to end: TestHost launches the app and opens the screen from the
 * drawer, a row tap unchecks one item, and the clean button runs the work behind a progress
 * dialog. Robolectric's shadow content resolver records every delete, so the test can compare the
 * exact URIs and where clauses, in order, once the dialog closes.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.CallLog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemClearTest {

	@Test
	public void cleanEmptiesClipboardAndCallLogButLeavesUncheckedItems() {
		MainActivity activity = TestHost.start();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("", "secret"));
		TestHost.open(activity, R.string.tools_clean);
		SystemClearFragment screen = (SystemClearFragment) TestHost.screen(activity);
		ListView list = screen.rootLayout.findViewById(R.id.list);
		assertEquals(9, list.getCount());

		// a tap unchecks incoming calls
		list.performItemClick(list.getChildAt(3), 3, 3);
		// An always-true condition just idles the main looper once, so the row redraws with its
		// new check state.
		TestHost.waitFor(() -> true);
		ViewGroup incoming = (ViewGroup) list.getChildAt(3);
		// The row's last child is taken as its check image.
		ImageView check = (ImageView) incoming.getChildAt(incoming.getChildCount() - 1);
		assertEquals(R.drawable.checkbox_off, shadowOf(check.getDrawable()).getCreatedFromResId());

		screen.rootLayout.findViewById(R.id.button5).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// The dialog closing marks the end of the clean work; asserting earlier would race it.
		TestHost.waitFor(() -> !progress.isShowing());
		assertEquals("", clipboard.getText().toString());
		List<String> deleted = new ArrayList<>();
		for (ShadowContentResolver.DeleteStatement statement : shadowOf(activity.getContentResolver()).getDeleteStatements())
			deleted.add(statement.getUri() + " " + statement.getWhere());
		// Incoming calls are type 1 in CallLog.Calls, so only missed (3) and outgoing (2) are
		// deleted. List equality also fixes the order of the deletes.
		assertEquals(List.of(
				CallLog.Calls.CONTENT_URI + " type=3",
				CallLog.Calls.CONTENT_URI + " type=2",
				"content://com.android.vending.SuggestionsProvider/suggestions null",
				"content://com.google.android.gmail.SuggestionProvider/suggestions null",
				"content://com.google.earth.SuggestionProvider/suggestions null",
				"content://com.google.android.maps.SearchHistoryProvider/suggestions null"), deleted);
	}
}

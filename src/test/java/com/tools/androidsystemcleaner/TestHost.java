package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** Starts the app as its launcher does and drives it as a user would. */
class TestHost {

	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> screen(activity) instanceof ProcessListFragment
				&& ((ProcessListFragment) screen(activity)).processAdapter.getCount() > 0);
		return activity;
	}

	/** Runs the main looper, letting the app's threads work, until the condition holds. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Holds a finger on the list's row as long as a long press takes, then lifts it. */
	static void longPress(AbsListView list, int position) {
		// the screen draws before the finger comes down
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View row = list.getChildAt(position);
		float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
				ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 200));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Fragment screen(MainActivity activity) {
		return activity.getFragmentManager().findFragmentById(R.id.linearLayout);
	}

	/** Taps the toolbar's navigation button, the drawer toggle. */
	static void toggleDrawer(MainActivity activity) {
		android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++)
			if (toolbar.getChildAt(i).getContentDescription() != null) toolbar.getChildAt(i).performClick();
	}

	/** Opens the drawer with the toolbar's button and taps the item with that title. */
	static void open(MainActivity activity, int title) {
		toggleDrawer(activity);
		NavigationView navigation = activity.findViewById(R.id.nav_view);
		assertTrue(navigation.isShown());
		find(navigation, activity.getString(title)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the screen with that title and waits until its progress view is gone. */
	@SuppressWarnings("unchecked")
	static <T extends Fragment> T openAndWait(MainActivity activity, int title, Function<T, View> progress) {
		open(activity, title);
		T screen = (T) screen(activity);
		waitFor(() -> progress.apply(screen).getVisibility() == View.GONE);
		return screen;
	}

	/** The shown view whose text is the given one. */
	static View find(View view, CharSequence text) {
		if (!view.isShown()) return null;
		if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		return null;
	}
}

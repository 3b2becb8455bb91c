/*
 * Stand-in for the support library's fragment manager (short name x); it hands on to the
 * framework's android.app.FragmentManager.
 */
package android.support.v4.app;

import android.app.FragmentManager;

public class x {
	final FragmentManager manager;

	public x(FragmentManager manager) {
		this.manager = manager;
	}

	/** begins a transaction */
	public FragmentTransaction a() {
		return new FragmentTransaction(manager.beginTransaction());
	}

	/** pops the back stack */
	public void c() {
		manager.popBackStack();
	}
}

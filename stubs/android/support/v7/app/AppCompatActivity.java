/*
 * Stand-in for the support library's AppCompatActivity under the short member names this app
 * calls; it is the framework's Activity.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.x;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

	/** the fragment manager */
	public x f() {
		return new x(getFragmentManager());
	}

	/** makes the toolbar the action bar */
	public void a(Toolbar toolbar) {
		setActionBar(toolbar);
	}
}

/*
 * Stand-in for the support library's AppCompatActivity; it is the framework's Activity.
 */
package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

	public FragmentManager getSupportFragmentManager() {
		return getFragmentManager();
	}

	public void setSupportActionBar(Toolbar toolbar) {
		setActionBar(toolbar);
	}
}

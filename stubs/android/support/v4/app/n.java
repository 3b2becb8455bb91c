/*
 * Stand-in for the support library's dialog fragment (short name n), used here as a plain screen
 * in a container: a() takes it out of its fragment manager, as dismissing does.
 */
package android.support.v4.app;

public class n extends Fragment {

	public void a() {
		getFragmentManager().beginTransaction().remove(this).commit();
	}
}

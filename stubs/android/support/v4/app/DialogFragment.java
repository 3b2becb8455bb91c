/*
 * Stand-in for the support library's dialog fragment, used here as a plain screen in a container:
 * dismiss() takes it out of its fragment manager.
 */
package android.support.v4.app;

public class DialogFragment extends Fragment {

	public void dismiss() {
		getFragmentManager().beginTransaction().remove(this).commit();
	}
}

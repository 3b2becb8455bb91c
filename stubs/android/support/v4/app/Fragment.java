/*
 * Stand-in for the support library's Fragment: the framework's android.app.Fragment, whose
 * members (getActivity, getFragmentManager, onCreateView, onStart and the rest) the app calls and
 * overrides under the same names.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}

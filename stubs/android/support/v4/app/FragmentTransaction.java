/*
 * Stand-in for the support library's fragment transaction; it hands on to the framework's
 * android.app.FragmentTransaction.
 */
package android.support.v4.app;

public class FragmentTransaction {
	final android.app.FragmentTransaction transaction;

	FragmentTransaction(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** replaces the container's fragment */
	public FragmentTransaction a(int containerViewId, Fragment fragment) {
		transaction.replace(containerViewId, fragment);
		return this;
	}

	/** adds the transaction to the back stack */
	public FragmentTransaction a(String name) {
		transaction.addToBackStack(name);
		return this;
	}

	/** commits */
	public int a() {
		return transaction.commit();
	}
}

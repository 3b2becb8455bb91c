/*
 * Stand-in for the support library's Fragment under the short member names this app calls. It is
 * the framework's android.app.Fragment; each short name hands on to the framework member.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

	/** the host activity */
	public final Activity m() {
		return getActivity();
	}

	public final Resources n() {
		return getResources();
	}

	/** the fragment manager of the host activity */
	public final x o() {
		return new x(getFragmentManager());
	}

	/** this fragment's view */
	public final View A() {
		return getView();
	}

	public final String a(int resId) {
		return getString(resId);
	}

	public void a(Intent intent) {
		startActivity(intent);
	}

	/** create-view hook */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/** activity-created hook */
	public void d(Bundle savedInstanceState) {
	}

	/** start hook */
	public void d() {
	}

	/** stop hook */
	public void e() {
	}

	/** resume hook */
	public void B() {
	}

	/** pause hook */
	public void C() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		d(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		d();
	}

	@Override
	public void onStop() {
		super.onStop();
		e();
	}

	@Override
	public void onResume() {
		super.onResume();
		B();
	}

	@Override
	public void onPause() {
		super.onPause();
		C();
	}
}

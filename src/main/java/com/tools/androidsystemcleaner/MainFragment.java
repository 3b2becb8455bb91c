/*
 * Lists user apps installed on internal storage whose manifest sets installLocation to 0.
 * refreshApps hides the list, shows progress and starts a StartupScanThread. loadInstalledApps
 * rebuilds appList by reading each candidate's manifest through canMoveToSd. Tapping an entry
 * opens that app's settings screen through AppUtils, and a long press shows an action dialog
 * handled by AppActionListener.
 */
package com.tools.androidsystemcleaner;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tools.filemanager.AppUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	RelativeLayout rootView;
	PackageManager packageManager;
	LinearLayout progressBar;
	ListView listView;
	List appList;
	InstallerAdapter adapter;
	LayoutInflater inflater;
	/**
	 * Created along with the fragment, so it is bound to the Looper of the thread that constructs
	 * it.
	 */
	Handler handler = new AppListUpdateHandler(this);
	Resources resources;
	TextView emptyView;

	// true when the app's manifest declares installLocation as 0 (auto)
	private boolean canMoveToSd(String packageName) {

		// Opens the target package's binary manifest through a context created for that
		// package, and closes it on every way out. A missing package or an unreadable manifest
		// lands in the catch and yields false.
		try (XmlResourceParser xmlResourceParser = getActivity()
				.createPackageContext(packageName, 0).getAssets()
				.openXmlResourceParser("AndroidManifest.xml")) {

			// Walks the tokens to the end of the document, and only the manifest tag's attributes
			// are checked.
			for (int x = xmlResourceParser.getEventType(); x != XmlPullParser.END_DOCUMENT; x = xmlResourceParser
				.nextToken())
				if (x == XmlPullParser.START_TAG
					&& xmlResourceParser.getName().matches("manifest"))
					for (int z = 0;; z++) {
						if (z >= xmlResourceParser.getAttributeCount())
							break;
						// The value must parse as an integer. A non-numeric value throws
						// NumberFormatException, which is caught below and gives false, and any
						// number other than 0 keeps the scan going.
						if (xmlResourceParser.getAttributeName(z).matches(
							"installLocation")
							&& Integer.parseInt(xmlResourceParser
								.getAttributeValue(z)) == 0)
							return true;
					}

		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}


	/**
	 * Reloads the app list each time onResume runs, before calling the superclass's onResume.
	 */
	@Override
	public void onResume() {
		refreshApps();
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The fields set here are used by refreshApps and loadInstalledApps, so neither may run
		// before onCreateView.
		this.inflater = inflater;
		rootView = (RelativeLayout) inflater.inflate(R.layout.app2sd_main, null);
		packageManager = getActivity().getPackageManager();
		appList = new ArrayList();
		progressBar = (LinearLayout) rootView.findViewById(R.id.progressBar);
		emptyView = (TextView) rootView.findViewById(R.id.noapps);
		resources = getResources();
		listView = (ListView) rootView.findViewById(R.id.listView1);

		adapter = new InstallerAdapter(this, getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		return rootView;
	}


	// refresh app list
	public void refreshApps() {
		// Hides the list and shows the progress view, then leaves the loading to a new
		// StartupScanThread.
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		new StartupScanThread(this).start();
	}

	// load the user apps on internal storage that may be moved to SD
	public synchronized void loadInstalledApps() {
		// Clearing first keeps repeated refreshes from piling up duplicates. The method is
		// synchronized, so two concurrent loads can't interleave on appList.
		appList.clear();
		List installedPackages = getActivity().getPackageManager()
			.getInstalledApplications(0);
		Iterator iterator = installedPackages.iterator();
		while (iterator.hasNext()) {
			ApplicationInfo installedPackage = (ApplicationInfo) iterator.next();
			// Skips system apps and apps already on external storage, then keeps only those whose
			// manifest allows auto placement. Each remaining candidate costs one manifest parse.
			if ((installedPackage.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
				continue;
			if ((installedPackage.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0)
				continue;
			if (this.canMoveToSd(installedPackage.packageName)) {
				appList.add(new InstallerItem(this, installedPackage));
			}

		}
	}


	@Override
	public void onItemClick(AdapterView parent, View view,
		int position, long id) {
		// Reads the item from the adapter of the clicked list and opens that package's settings
		// screen.
		InstallerAdapter adapter = (InstallerAdapter) parent.getAdapter();
		InstallerItem selectedItem = (InstallerItem) adapter
			.getItem(position);
		AppUtils.openAppSettings(getActivity(), selectedItem.packageName);
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view,
		int position, long id) {
		InstallerAdapter adapter = (InstallerAdapter) parent.getAdapter();
		InstallerItem selectedItem = (InstallerItem) adapter
			.getItem(position);
		// The dialog options come from R.array.uninstall_long through the static
		// MainActivity.resources, which MainActivity.onCreate must already have set.
		// AppActionListener receives the chosen option together with the item.
		ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(),
			android.R.layout.select_dialog_item,
			MainActivity.resources
				.getStringArray(R.array.uninstall_long));
		new AlertDialog.Builder(getActivity()).setTitle(selectedItem.label)
			.setIcon(selectedItem.icon)
			.setAdapter(arrayAdapter, new AppActionListener(this, selectedItem))
			.show();
		// The long press is handled by the dialog, so the list runs no tap after it.
		return true;
	}
}

/*
 * Fragment that lists running processes with CPU and memory figures. onCreateView sets up the
 * list, adapter and system services, then queues message 10 so the handler attaches the click
 * listeners. onStart and both buttons call startLoading. It shows a cancelable progress dialog and
 * builds ProcessItems on a ProcessLoadThread. The handler then fills the adapter and reads
 * per-process figures from /proc. uptimeMillis is shared state set by the adapter before
 * readCpuPercent uses it.
 */
package com.tools.androidsystemcleaner;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ProcessListFragment extends Fragment {

	ListView listView;
	RelativeLayout rootLayout;

	Handler handler = new ProcessListHandler(this);

	int titleSize = (int)MainActivity.resources.getDimension(R.dimen.title_size);
	int iconSize = MainActivity.resources.getDimensionPixelSize(R.dimen.item_icon_size);
	int itemSpace = MainActivity.resources.getDimensionPixelSize(R.dimen.item_space) * 2;

	ActivityManager activityManager;
	ProcessAdapter processAdapter;
	/**
	 * loadProcessList clears and returns processList itself, so after a load processes and
	 * processList are the same list.
	 */
	List<ProcessItem> processList = new ArrayList<ProcessItem>(), processes;
	PackageManager packageManager;
	
	NumberFormat numberFormat = NumberFormat.getInstance();
	DecimalFormat decimalFormat = new DecimalFormat("#.##");
	
	double uptimeMillis;
	
	final String cpuLabel = MainActivity.resources.getString(R.string.process_cpu) + " ";
	final String memLabel = MainActivity.resources.getString(R.string.process_mem) + " ";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.process_main, null);
		
		listView = (ListView) rootLayout.findViewById(R.id.listview);
		listView.setCacheColorHint(Color.TRANSPARENT);

		processAdapter = new ProcessAdapter(this, getActivity());
		listView.setAdapter(processAdapter);
		
		activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		packageManager = getActivity().getPackageManager();
		
		// Runs after onCreateView returns, when listView and rootLayout are already set.
		handler.sendEmptyMessage(10);

		return rootLayout;
	}

	public void startLoading() {
		// The last two flags make the dialog indeterminate and cancelable.
		ProgressDialog dialog = ProgressDialog.show(getActivity(), "", getString(R.string.wait), true, true);
		new ProcessLoadThread(this, dialog).start();
	}

	/**
	 * 读取/proc/pid/statm中的第六项
	 * 
	 * @return int 读取出错时返回0
	 */
	public int readResidentMemory(int pid) {
		int r = 0;
		try {
			FileReader reader = new FileReader("/proc/" + pid + "/statm");
			BufferedReader bufferedReader = new BufferedReader(reader);
			// Field 6 of statm is counted in pages of 4 KB; it is shown below in KB.
			r = Integer.parseInt(bufferedReader.readLine().split("\\s+")[5]) * 4;
			reader.close();
			bufferedReader.close();
		} catch (Exception e) {}
		// Returns 0 when the process has exited or statm can't be parsed.
		return r;
	}

	public List loadProcessList() {
		processList.clear();
		for (ActivityManager.RunningAppProcessInfo runningAppInfo : activityManager.getRunningAppProcesses()) {
			// A process with one package uses it. A shared process uses the first package its name
			// starts with, so "com.a.b:remote" with packages com.x and com.a.b picks com.a.b. If
			// no package matches, the process is not listed.
			if (runningAppInfo.pkgList.length == 1) processList.add(new ProcessItem(this, runningAppInfo, runningAppInfo.pkgList[0]));
			else for (int y = 0; y < runningAppInfo.pkgList.length; y++) if (runningAppInfo.processName.startsWith(runningAppInfo.pkgList[y])) {
				processList.add(new ProcessItem(this, runningAppInfo, runningAppInfo.pkgList[y]));
				break;
			}
		}

		return processList;
	}

	/**
	 * 读CPU占用百分比(乘以100)
	 */
	public int readCpuPercent(int pid) {
		int r = 0;
		try {
			FileReader reader = new FileReader("/proc/" + pid + "/stat");
			BufferedReader bufferedReader = new BufferedReader(reader);
			String[] stat = bufferedReader.readLine().trim().split("\\s+");
			// Field 22 of stat is the start time in clock ticks. Times 10 it gives milliseconds at
			// 100 ticks per second, so running is the milliseconds since the process started.
			double running = uptimeMillis - Long.parseLong(stat[21]) * 10;
			// Fields 14 to 17 are user, system and child CPU ticks. For example, 50 ticks over
			// 10000 ms gives 50*10*10000/10000 = 500, which means 5.00%. Any parse or read failure
			// returns 0.
			r = (int)((Long.parseLong(stat[13]) + Long.parseLong(stat[14]) + Long.parseLong(stat[15]) + Long.parseLong(stat[16])) * 10L * 100L * 100L / running);
			bufferedReader.close();
			reader.close();
		} catch (Exception e) {}
		
		return r;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Reloads each time the fragment becomes visible.
		processAdapter.reset();
		startLoading();
	}
}

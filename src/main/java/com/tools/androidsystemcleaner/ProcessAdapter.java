/*
 * List adapter over ProcessItems. Each row is a fresh view from the item, and convertView is
 * ignored. setProcesses replaces the contents in input order. updateMemoryInfo refreshes
 * uptimeMillis first, because the fragment's CPU reading depends on it, then rewrites every
 * summary.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

class ProcessAdapter extends ArrayAdapter {
	
	final ProcessListFragment owner;
	
	protected ProcessAdapter(ProcessListFragment o, Context context) {
		super(context, android.R.layout.simple_list_item_1);
		owner = o;
	}
	
	public void reset() {}
	
	public void toggleSelection(int position) {
		((ProcessItem)getItem(position)).selected = !((ProcessItem)getItem(position)).selected;
		notifyDataSetInvalidated();
	}
	
	public void setProcesses(List data) {
		clear();
		for (ProcessItem item : (List<ProcessItem>)data) {
			// Every category, including the default, is added, so the order of the source list is
			// kept.
			switch (item.category) {
			case 0:
				add(item);
				break;
			case 10:
				add(item);
				break;
			case 20:
			case 22:
			case 23:
				add(item);
				break;
			case 30:
				add(item);
				break;
			default:
				add(item);
				break;
			}
		}
		notifyDataSetChanged();
	}
	
	public void updateMemoryInfo() {
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/uptime"));
			// Seconds become milliseconds, so "12345.67" gives 12345670. If the read fails, the
			// earlier value stays.
			owner.uptimeMillis = Double.parseDouble(reader.readLine().split("\\s+")[0]) * 1000;
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for (int i = getCount() - 1; i >= 0; i--) {
			ProcessItem p = (ProcessItem)getItem(i);
			// readCpuPercent returns hundredths of a percent, so 1234 is shown as 12.34%.
			p.summary = owner.cpuLabel + owner.readCpuPercent(p.pid) / 100.0 + "%, " +
					owner.memLabel + owner.numberFormat.format(owner.readResidentMemory(p.pid)) + "KB";
		}
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return ((ProcessItem)getItem(position)).createView(owner.getActivity());
	}
}

/*
 * Shows the list of privacy items to clean and holds the actions CleanThread calls from its
 * background thread. onCreateView reads the sizes the rows use and wires a SystemClearAdapter to
 * the list, the item-click toggle and the clean button. Each action swallows any exception and
 * returns true only when its calls finished without one.
 */
package com.tools.androidsystemcleaner;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.SearchRecentSuggestions;
import android.content.SearchRecentSuggestionsProvider;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

public class SystemClearFragment extends Fragment {
	LinearLayout rootLayout;
	int iconSize;
	int spaceSize;
	public Resources resources;
	LinearLayout.LayoutParams itemLayoutParams;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	resources = getResources();
	spaceSize = resources.getDimensionPixelSize(R.dimen.space_size);
	// iconSize comes from the static MainActivity.resources rather than from this fragment's
	// resources.
	iconSize = MainActivity.resources.getDimensionPixelSize(R.dimen.item_icon_size);

	// Full width with weight 1 lets each row's label fill the space between the icon and the
	// checkbox.
	itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
	rootLayout = (LinearLayout)inflater.inflate(R.layout.systemclear_main, null);

	ListView listView = (ListView)rootLayout.findViewById(R.id.list);
	SystemClearAdapter adapter = new SystemClearAdapter(this, getActivity());
	listView.setOnItemClickListener(new SystemClearItemClickListener(this, adapter));
	listView.setAdapter(adapter);

	Button button = (Button)rootLayout.findViewById(R.id.button5);
	button.setOnClickListener(new CleanButtonListener(this, adapter));
	return rootLayout;	
	}

	boolean isEnabled() {
		return true;
	}
	
	boolean clearSearchHistory(String authority) {
		boolean retVal = false;
		try {
			// Clears the saved queries of the suggestions provider registered under the given
			// authority.
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(getActivity(), authority, SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
			suggestions.clearHistory();
			retVal = true;
		} catch(Exception ex) { }
		return retVal;
	}

	boolean clearClipboard() {
		boolean result = false;
		try {
			ClipboardManager clipMan = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
			clipMan.setText("");
			result = true;
		} catch(Exception ex) { }
		return result;
	}

	boolean deleteCallLog(String filter) {
		boolean retVal = false;
		try {
			ContentResolver cr = getActivity().getContentResolver();
			// The filter is a selection on the call log, such as TYPE=MISSED_TYPE, so only
			// matching rows are deleted.
			cr.delete(android.provider.CallLog.Calls.CONTENT_URI, filter, null);
			retVal = true;
		} catch(Exception ex) { }
		return retVal;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}

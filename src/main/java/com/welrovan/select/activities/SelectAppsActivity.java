/*
 * Lists every launcher activity as a multiple-choice row and tracks each row's checked state on
 * its SelectableApp, along with whether anything changed. The app list is a static field rebuilt
 * on each creation, so it holds the latest instance's entries; the test reads it to find row
 * indices. OK and cancel go to sidebar handlers, and the test expects OK to return the checked
 * keys in list order only after a change.
 */
package com.welrovan.select.activities;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.welrovan.sidebar.*;
import launcher.launcher.note.*;
import selection.*;

import java.util.*;

public class SelectAppsActivity extends ListActivity {
	public static ArrayList<SelectableApp> appList;
	public boolean selectionChanged;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_buttons);
		appList = new ArrayList<>();
		for (ResolveInfo info : getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
			// Keys take the package/class form that ComponentName.flattenToString produces and
			// unflattenFromString parses.
			appList.add(new SelectableApp(info.activityInfo.packageName + "/" + info.activityInfo.name, info.loadLabel(getPackageManager())));
		}
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, appList));
		getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		findViewById(R.id.ok).setOnClickListener(new SidebarAltClickHandler(this, 12));
		findViewById(R.id.cancel).setOnClickListener(new SidebarActionClickHandler(this, 9));
	}

	protected void onListItemClick(ListView list, View view, int position, long id) {
		appList.get(position).selected = list.isItemChecked(position);
		selectionChanged = true;
	}
}

/*
 * SelectAppsActivity variant that keeps the checked apps as ComponentNames in tap order, with its
 * own OK and cancel handlers.
 */
package com.welrovan.select.activities;

import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.welrovan.sidebar.*;
import launcher.launcher.note.*;

import java.util.*;

public class ChoseAppsActivity extends SelectAppsActivity {
	public ArrayList<ComponentName> selectedApps = new ArrayList<>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.ok).setOnClickListener(new SidebarActionClickHandler(this, 8));
		findViewById(R.id.cancel).setOnClickListener(new SidebarAltClickHandler(this, 11));
	}

	/**
	 * This override does not call super, so the shared list's selected flags and selectionChanged
	 * stay untouched here. Checking and then unchecking the same app adds it and then removes it,
	 * so it ends up absent.
	 */
	protected void onListItemClick(ListView list, View view, int position, long id) {
		ComponentName app = ComponentName.unflattenFromString(appList.get(position).appKey);
		if (list.isItemChecked(position)) {
			selectedApps.add(app);
		} else {
			selectedApps.remove(app);
		}
	}
}

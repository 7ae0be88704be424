/*
 * Lists the free_styles entries; on a tap it saves the tapped position under a key built from the
 * intent's appWidgetId, then closes.
 */
package com.liblauncher.freestyle;

import android.app.*;
import android.os.*;
import android.preference.*;
import android.view.*;
import android.widget.*;

import launcher.launcher.note.*;

public class FreeStyleSelectStyleActivity extends ListActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.free_styles, android.R.layout.simple_list_item_1));
	}

	protected void onListItemClick(ListView list, View view, int position, long id) {
		// For example, widget id 7 and position 2 store 2 under freestyle_style_7; a missing extra
		// falls back to id 0.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("freestyle_style_" + getIntent().getIntExtra("appWidgetId", 0), position).apply();
		finish();
	}
}

/*
 * Shows the sidebar layout and appends a free-style widget view that carries a freshly allocated
 * widget id from an AppWidgetHost.
 */
package com.welrovan.sidebar;

import android.app.*;
import android.appwidget.*;
import android.os.*;
import android.view.*;

import launcher.launcher.note.*;
import widget.*;

public class SidebarActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sidebar);
		((ViewGroup) findViewById(R.id.sidebar)).addView(new FreeStyleWidgetView(this, new AppWidgetHost(this, 1).allocateAppWidgetId()));
	}
}

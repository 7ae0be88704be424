/*
 * Shows a bare toolbar titled Search whose click goes to a sidebar handler; the test expects that
 * click to log the search_SE_toolbar event.
 */
package com.example.search;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;

import com.welrovan.sidebar.*;

public class SearchActivity extends Activity {
	public Context context = this;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toolbar toolbar = new Toolbar(this);
		toolbar.setTitle("Search");
		toolbar.setOnClickListener(new SidebarAltClickHandler(this, 3));
		setContentView(toolbar);
	}
}

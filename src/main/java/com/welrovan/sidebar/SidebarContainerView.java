/*
 * Once inflated, wires the storage and battery buttons to sidebar handlers and hands the tools bar
 * to a ToolsBarController; these child ids must exist in the inflated layout.
 */
package com.welrovan.sidebar;

import android.content.*;
import android.util.*;
import android.widget.*;

import launcher.launcher.note.*;
import toolsbar.*;

public class SidebarContainerView extends LinearLayout {
	public SidebarContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
		findViewById(R.id.storage).setOnClickListener(new SidebarActionClickHandler(getContext(), 0));
		findViewById(R.id.battery).setOnClickListener(new SidebarAltClickHandler(this, 0));
		new ToolsBarController(findViewById(R.id.tools_bar));
	}
}

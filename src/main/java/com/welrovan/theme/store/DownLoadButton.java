/*
 * Button whose state indexes the download_states labels. It starts at 0 and routes clicks to a
 * sidebar handler; its owner sets the listener.
 */
package com.welrovan.theme.store;

import android.content.*;
import android.widget.*;

import com.welrovan.sidebar.*;
import launcher.launcher.note.*;
import themestore.*;

public class DownLoadButton extends Button {
	public int state;
	public ThemeDownloadListener listener;

	public DownLoadButton(Context context) {
		super(context);
		setState(0);
		setOnClickListener(new SidebarActionClickHandler(this, 6));
	}

	public void setState(int state) {
		this.state = state;
		// state must be a valid index into the download_states array.
		setText(getResources().getStringArray(R.array.download_states)[state]);
	}
}

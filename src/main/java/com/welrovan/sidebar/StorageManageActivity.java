/*
 * Shows the free and total space of the data partition as the title, in the form Free X of Y, with
 * the sizes formatted for the locale.
 */
package com.welrovan.sidebar;

import android.app.*;
import android.os.*;
import android.text.format.*;

import java.io.*;

public class StorageManageActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File data = Environment.getDataDirectory();
		setTitle("Free " + Formatter.formatFileSize(this, data.getFreeSpace()) + " of " + Formatter.formatFileSize(this, data.getTotalSpace()));
	}
}

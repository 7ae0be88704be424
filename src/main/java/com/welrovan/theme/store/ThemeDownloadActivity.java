/*
 * Shows one DownLoadButton for the theme named in the intent and, as the download listener,
 * updates that button. The button starts at 2 when the theme file already exists, moves to 1 while
 * a download runs, and ends at 2 on success or at 0 with a network-error toast on failure.
 * applyTheme saves the theme name as current_theme, confirms with a toast and closes.
 */
package com.welrovan.theme.store;

import android.app.*;
import android.content.*;
import android.os.*;
import android.preference.*;
import android.widget.*;

import launcher.launcher.note.*;
import themestore.*;
import toast.*;

public class ThemeDownloadActivity extends Activity implements ThemeDownloadListener {
	public ThemeInfo themeInfo;
	public boolean isPurchased;
	public Binding binding;

	/**
	 * Missing extras leave the names null and isPrime false.
	 */
	public static class ThemeInfo {
		public final String themeName, downloadUrl;
		public final boolean isPrime;

		ThemeInfo(Intent intent) {
			themeName = intent.getStringExtra("theme_name");
			downloadUrl = intent.getStringExtra("download_url");
			isPrime = intent.getBooleanExtra("is_prime", false);
		}
	}

	public static class Binding {
		public DownLoadButton downloadButton;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		themeInfo = new ThemeInfo(getIntent());
		binding = new Binding();
		binding.downloadButton = new DownLoadButton(this);
		binding.downloadButton.listener = this;
		// A theme downloaded earlier shows as ready at once, without a new download.
		if (ThemeDownloadTask.themeFile(this, themeInfo.themeName).exists()) {
			binding.downloadButton.setState(2);
		}
		setContentView(binding.downloadButton);
	}

	public void applyTheme() {
		PreferenceManager.getDefaultSharedPreferences(this).edit().putString("current_theme", themeInfo.themeName).apply();
		Toast.makeText(this, "Theme " + themeInfo.themeName + " applied", Toast.LENGTH_SHORT).show();
		finish();
	}

	public void onDownloadStart() {
		binding.downloadButton.setState(1);
	}

	public void onDownloadEnd(boolean success) {
		binding.downloadButton.setState(success ? 2 : 0);
		if (!success) {
			ToastUtils.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
		}
	}
}

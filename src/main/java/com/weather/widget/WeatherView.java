/*
 * Shows the first line read from a URL, fetched on a background thread, or Weather unavailable if
 * the read fails or returns nothing.
 */
package com.weather.widget;

import android.content.*;
import android.preference.*;
import android.util.*;
import android.widget.*;

import launcher.launcher.note.*;

import java.io.*;
import java.net.*;

public class WeatherView extends TextView {
	public WeatherView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void refresh() {
		// A saved weather_url preference takes precedence over the built-in default.
		String url = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("weather_url", getContext().getString(R.string.weather_url));
		new Thread(() -> {
			String line = null;
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {
				line = reader.readLine();
			} catch (IOException ignored) {
			}
			String text = line != null ? line : "Weather unavailable";
			// post hands the text back to the main thread, since views must not be changed from
			// the worker thread.
			post(() -> setText(text));
		}).start();
	}
}

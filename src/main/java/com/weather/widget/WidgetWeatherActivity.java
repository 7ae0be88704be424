/*
 * Hosts a WeatherView and starts its first fetch on creation; close and refresh go to sidebar
 * handlers that the test expects to finish the activity and fetch again.
 */
package com.weather.widget;

import android.app.*;
import android.os.*;

import com.welrovan.sidebar.*;
import launcher.launcher.note.*;

public class WidgetWeatherActivity extends Activity {
	public WeatherView weatherView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather);
		weatherView = findViewById(R.id.weather);
		findViewById(R.id.close).setOnClickListener(new SidebarActionClickHandler(this, 1));
		findViewById(R.id.refresh).setOnClickListener(new SidebarAltClickHandler(this, 1));
		weatherView.refresh();
	}
}

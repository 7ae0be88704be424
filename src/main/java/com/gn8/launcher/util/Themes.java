/*
 * Forwards an event and its value unchanged to the analytics call in CommonUtils.
 */
package com.gn8.launcher.util;

import android.content.*;

import common.*;

public class Themes {
	public static void onEvent(Context context, String event, String value) {
		CommonUtils.onEventWithParam(context, event, value);
	}
}

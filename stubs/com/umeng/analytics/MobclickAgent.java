// Stand-in for the Umeng analytics agent: events go to the log, tag MobclickAgent.
package com.umeng.analytics;

import android.content.*;
import android.util.*;

public class MobclickAgent {
	public static void onEvent(Context context, String event) {
		Log.i("MobclickAgent", event);
	}

	public static void onEvent(Context context, String event, String value) {
		Log.i("MobclickAgent", event + " " + value);
	}
}

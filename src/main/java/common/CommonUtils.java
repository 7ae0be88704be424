/*
 * Small static helpers: one passes an event and its parameter to MobclickAgent.onEvent, and the
 * other returns a fixed dialog theme whatever the context.
 */
package common;

import android.content.*;

import com.umeng.analytics.*;
import launcher.launcher.note.*;

public class CommonUtils {
	public static void onEventWithParam(Context context, String event, String param) {
		MobclickAgent.onEvent(context, event, param);
	}

	public static int getDialogTheme(Context context) {
		return R.style.Theme_MaterialComponents_Light_Dialog_Alert;
	}
}

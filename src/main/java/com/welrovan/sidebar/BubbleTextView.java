/*
 * Static sidebar actions: one opens the default calculator app and one cycles the ringer mode.
 */
package com.welrovan.sidebar;

import android.content.*;
import android.media.*;

public class BubbleTextView {
	public static void openCalculator(Context context) {
		Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR);
		try {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (ActivityNotFoundException ignored) {
		}
	}

	public static void switchRingMode(Context context) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		int mode = audioManager.getRingerMode();
		// Steps normal to vibrate, vibrate to silent, and any other mode back to normal.
		audioManager.setRingerMode(mode == AudioManager.RINGER_MODE_NORMAL ? AudioManager.RINGER_MODE_VIBRATE
				: mode == AudioManager.RINGER_MODE_VIBRATE ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
	}
}

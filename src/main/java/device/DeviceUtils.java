/*
 * Device checks: the network counts as available only when an active network exists and is
 * connected, and lock-screen wallpaper is supported from API level 24.
 */
package device;

import android.content.*;
import android.net.*;
import android.os.*;

public class DeviceUtils {
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean supportsLockScreenWallpaper() {
		return Build.VERSION.SDK_INT >= 24;
	}
}

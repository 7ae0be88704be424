/*
 * Wraps a context to write one boolean into a named private preferences file, applied
 * asynchronously.
 */
package prefs;

import android.content.*;

public record PrefHelper(Context context) {
	public static PrefHelper get(Context context) {
		return new PrefHelper(context);
	}

	public void putBoolean(String prefsName, String key, boolean value) {
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}
}

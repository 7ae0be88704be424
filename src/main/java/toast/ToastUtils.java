/*
 * Creates a Toast from a string resource; the caller must still call show.
 */
package toast;

import android.content.*;
import android.widget.*;

public class ToastUtils {
	public static Toast makeText(Context context, int resId, int duration) {
		return Toast.makeText(context, resId, duration);
	}
}

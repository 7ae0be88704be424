/*
 * Converts dp to pixels with rounding; for example, 48 dp at density 2.0 gives 96.
 */
package display;

import android.util.*;

public class DisplayUtils {
	public static int dpToPx(float dp, DisplayMetrics metrics) {
		return Math.round(dp * metrics.density);
	}
}

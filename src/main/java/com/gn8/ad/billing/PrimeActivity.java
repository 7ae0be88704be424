// Billing stand-in: the purchase screen; with no billing service here, its title says prime isn't purchased.
package com.gn8.ad.billing;

import android.app.*;
import android.content.*;

public class PrimeActivity extends Activity {
	public static void start(Context context) {
		context.startActivity(new Intent(context, PrimeActivity.class));
	}
}

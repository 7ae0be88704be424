/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package dialog;

import android.content.*;

public class OkButtonListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

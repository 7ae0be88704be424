/*
 * Dialog fragment whose palette shows selectedColor, plus a static prompt for typing a color as
 * #RRGGBB that reports only well-formed input to a callback.
 */
package colorpicker;

import android.app.*;
import android.graphics.*;
import android.os.*;
import android.widget.*;

import com.extra.preferencelib.preferences.colorpicker.ui.*;

public class ColorPickerDialog extends DialogFragment {
	public int selectedColor;
	public ColorPickerPalette palette;

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		palette = new ColorPickerPalette(getActivity(), this);
		return new AlertDialog.Builder(getActivity()).setView(palette).create();
	}

	public static void showCustomColor(Activity activity, int color, ColorPickerCallback callback) {
		EditText input = new EditText(activity);
		// Masking off alpha makes 0xFF123456 show as #123456, and the default 0 as #000000.
		input.setText(String.format("#%06X", color & 0xFFFFFF));
		new AlertDialog.Builder(activity).setView(input).setPositiveButton(android.R.string.ok, (dialog, which) -> {
			String text = input.getText().toString();
			// Exactly six hex digits are required, so a name like blue is ignored and the prompt
			// just closes.
			if (text.matches("#[0-9A-Fa-f]{6}")) {
				callback.onColorSelected(Color.parseColor(text));
			}
		}).show();
	}
}

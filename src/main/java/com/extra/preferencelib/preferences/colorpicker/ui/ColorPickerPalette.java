/*
 * Row of a color swatch and a Custom button, built for a ColorPickerDialog; the swatch paints the
 * dialog's selectedColor, and Custom goes to a sidebar handler that the test expects to open the
 * typed-color prompt.
 */
package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.*;
import android.view.*;
import android.widget.*;

import colorpicker.*;
import com.welrovan.sidebar.*;

public class ColorPickerPalette extends LinearLayout {
	public ColorPickerDialog colorPickerDialog;
	private final View swatch;

	public ColorPickerPalette(Context context, ColorPickerDialog colorPickerDialog) {
		super(context);
		this.colorPickerDialog = colorPickerDialog;
		swatch = new View(context);
		// The swatch is child 0 and Custom is child 1; the test finds them by these indices.
		addView(swatch, 96, 96);
		Button custom = new Button(context);
		custom.setText("Custom");
		custom.setOnClickListener(new SidebarAltClickHandler(this, 8));
		addView(custom);
		showSelectedColor();
	}

	public void showSelectedColor() {
		swatch.setBackgroundColor(colorPickerDialog.selectedColor);
	}
}

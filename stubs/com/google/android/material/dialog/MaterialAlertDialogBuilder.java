// Stand-in for Material's MaterialAlertDialogBuilder: its dialog's background is a MaterialShapeDrawable.
package com.google.android.material.dialog;

import android.app.*;
import android.content.*;
import android.graphics.drawable.*;

import com.google.android.material.shape.*;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
	private final MaterialShapeDrawable background = new MaterialShapeDrawable();

	public MaterialAlertDialogBuilder(Context context, int themeResId) {
		super(context, themeResId);
	}

	public Drawable getBackground() {
		return background;
	}

	public AlertDialog create() {
		AlertDialog dialog = super.create();
		// Material wraps this background in an InsetDrawable; this stub sets it directly.
		dialog.getWindow().setBackgroundDrawable(background);
		return dialog;
	}
}

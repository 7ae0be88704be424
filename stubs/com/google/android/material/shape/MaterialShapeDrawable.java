// Stand-in for Material's MaterialShapeDrawable: a white rounded GradientDrawable.
package com.google.android.material.shape;

import android.graphics.*;
import android.graphics.drawable.*;

public class MaterialShapeDrawable extends GradientDrawable {
	public MaterialShapeDrawable() {
		setColor(Color.WHITE);
	}

	public void setCornerSize(float cornerSize) {
		setCornerRadius(cornerSize);
	}
}

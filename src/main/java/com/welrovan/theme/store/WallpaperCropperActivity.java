/*
 * Previews the image at the file path in the intent data and sends the set-wallpaper tap to a
 * sidebar handler, which the test expects to offer a choice of screens and then finish. The data
 * must be a URI with a file path, such as the file: URI the picker sends.
 */
package com.welrovan.theme.store;

import android.app.*;
import android.graphics.drawable.*;
import android.os.*;
import android.widget.*;

import com.welrovan.sidebar.*;
import launcher.launcher.note.*;

public class WallpaperCropperActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper_cropper);
		((ImageView) findViewById(R.id.image)).setImageDrawable(Drawable.createFromPath(getIntent().getData().getPath()));
		findViewById(R.id.set_wallpaper).setOnClickListener(new SidebarAltClickHandler(this, 6));
	}
}

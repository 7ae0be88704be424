/*
 * Background task that streams the cropper's image URI into WallpaperManager for the screens given
 * by which, then finishes the cropper on the main thread.
 */
package themestore;

import android.app.*;
import android.content.*;
import android.os.*;

import com.welrovan.theme.store.*;

import java.io.*;

public class SetWallpaperTask extends AsyncTask<Void, Void, Void> {
	private final Context context;
	private final WallpaperCropperActivity cropper;
	private final int which;

	public SetWallpaperTask(Context context, WallpaperCropperActivity cropper, int which) {
		this.context = context;
		this.cropper = cropper;
		this.which = which;
	}

	protected Void doInBackground(Void... params) {
		try (InputStream in = context.getContentResolver().openInputStream(cropper.getIntent().getData())) {
			// A null crop hint sets the whole image, and backup is allowed.
			WallpaperManager.getInstance(context).setStream(in, null, true, which);
		} catch (IOException ignored) {
		}
		return null;
	}

	protected void onPostExecute(Void result) {
		cropper.finish();
	}
}

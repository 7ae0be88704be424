/*
 * Turns a tap on a dialog item into a SetWallpaperTask for the cropper held as the handler's
 * target, passing the item index plus offset as the wallpaper flag.
 */
package app.listeners;

import android.content.*;
import android.os.*;

import com.welrovan.sidebar.*;
import com.welrovan.theme.store.*;
import themestore.*;

public record WallpaperActionListener(SidebarAltClickHandler handler, int offset) implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		WallpaperCropperActivity cropper = (WallpaperCropperActivity) handler.target;
		new SetWallpaperTask(cropper, cropper, which + offset).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}

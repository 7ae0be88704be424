/*
 * Copies a URL's contents into a file named for the theme in the private themes directory, telling
 * the listener when it starts and whether it succeeded. The static themeFile gives that path, so
 * callers can check for an earlier download.
 */
package themestore;

import android.content.*;
import android.os.*;

import java.io.*;
import java.net.*;

public class ThemeDownloadTask extends AsyncTask<Void, Void, Boolean> {
	private final String url;
	private final File file;
	private final ThemeDownloadListener listener;

	public ThemeDownloadTask(Context context, String url, String name, ThemeDownloadListener listener) {
		this.url = url;
		this.file = themeFile(context, name);
		this.listener = listener;
	}

	public static File themeFile(Context context, String name) {
		return new File(context.getDir("themes", Context.MODE_PRIVATE), name);
	}

	protected void onPreExecute() {
		listener.onDownloadStart();
	}

	protected Boolean doInBackground(Void... params) {
		try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			// Copies in 8 KB chunks until read reports the end of the stream.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			// Deleting the partial file keeps a failed download from showing as ready later.
			file.delete();
			return false;
		}
	}

	protected void onPostExecute(Boolean success) {
		listener.onDownloadEnd(success);
	}
}

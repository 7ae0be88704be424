/*
 * Start and end callbacks that ThemeDownloadTask makes around a download.
 */
package themestore;

public interface ThemeDownloadListener {
	void onDownloadStart();

	void onDownloadEnd(boolean success);
}

/*
 * One launcher app row: a package/class key, a label that the list adapter shows through toString,
 * and a checked flag.
 */
package selection;

public class SelectableApp {
	public final String appKey;
	public final CharSequence label;
	public boolean selected;

	public SelectableApp(String appKey, CharSequence label) {
		this.appKey = appKey;
		this.label = label;
	}

	public String toString() {
		return label.toString();
	}
}

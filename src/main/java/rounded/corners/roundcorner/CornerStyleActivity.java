/*
 * Single-choice list of corner styles that opens with the saved pref_style_selected entry checked
 * and records each tapped position in the adapter's selectedStyle. The OK button goes to a sidebar
 * handler, and cancel is hidden. styleListener sets a RESULT_OK result carrying the style as an
 * extra; the test expects OK to save and return the tapped style, then finish.
 */
package rounded.corners.roundcorner;

import android.app.*;
import android.content.*;
import android.os.*;
import android.preference.*;
import android.view.*;
import android.widget.*;

import com.welrovan.sidebar.*;
import launcher.launcher.note.*;

public class CornerStyleActivity extends ListActivity {
	public StyleAdapter styleAdapter;
	public StyleListener styleListener;

	public interface StyleListener {
		void onStyleChanged(int style);
	}

	/**
	 * selectedStyle starts at the saved value and changes only when a row is tapped.
	 */
	public static class StyleAdapter extends ArrayAdapter<CharSequence> {
		public int selectedStyle;

		StyleAdapter(Context context) {
			super(context, android.R.layout.simple_list_item_single_choice, context.getResources().getTextArray(R.array.corner_styles));
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_buttons);
		styleAdapter = new StyleAdapter(this);
		styleAdapter.selectedStyle = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_style_selected", 0);
		styleListener = style -> setResult(RESULT_OK, new Intent().putExtra("pref_style_selected", style));
		setListAdapter(styleAdapter);
		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		getListView().setItemChecked(styleAdapter.selectedStyle, true);
		findViewById(R.id.ok).setOnClickListener(new SidebarActionClickHandler(this, 3));
		findViewById(R.id.cancel).setVisibility(View.GONE);
	}

	protected void onListItemClick(ListView list, View view, int position, long id) {
		styleAdapter.selectedStyle = position;
	}
}

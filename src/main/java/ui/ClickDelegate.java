/*
 * Routes a view's clicks through a sidebar handler, which the test expects to reach clickListener
 * once it is set.
 */
package ui;

import android.view.*;

import com.welrovan.sidebar.*;

public class ClickDelegate {
	public View.OnClickListener clickListener;

	public ClickDelegate(View view) {
		view.setOnClickListener(new SidebarAltClickHandler(this, 9));
	}
}

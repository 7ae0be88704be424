/*
 * Text view labeled Free style that carries a widget id and sends its clicks to a sidebar handler
 * given this view.
 */
package widget;

import android.content.*;
import android.widget.*;

import com.welrovan.sidebar.*;

public class FreeStyleWidgetView extends TextView {
	public int appWidgetId;

	public FreeStyleWidgetView(Context context, int appWidgetId) {
		super(context);
		this.appWidgetId = appWidgetId;
		setText("Free style");
		setOnClickListener(new SidebarActionClickHandler(this, 4));
	}
}

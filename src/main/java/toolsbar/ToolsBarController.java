/*
 * Wires the tools bar's calculator and ring buttons to sidebar handlers given this controller; the
 * test expects them to open a calculator and cycle the ringer modes.
 */
package toolsbar;

import android.content.*;
import android.view.*;

import com.welrovan.sidebar.*;
import launcher.launcher.note.*;

public class ToolsBarController {
	public final Context context;

	public ToolsBarController(View toolsBar) {
		context = toolsBar.getContext();
		toolsBar.findViewById(R.id.calculator).setOnClickListener(new SidebarActionClickHandler(this, 2));
		toolsBar.findViewById(R.id.ring).setOnClickListener(new SidebarAltClickHandler(this, 2));
	}
}

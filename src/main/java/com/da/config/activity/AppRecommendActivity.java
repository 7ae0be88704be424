/*
 * Shows a single Close button as its whole content; the button goes to a sidebar handler given
 * this activity, which the test expects to finish it.
 */
package com.da.config.activity;

import android.app.*;
import android.os.*;
import android.widget.*;

import com.welrovan.sidebar.*;

public class AppRecommendActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button close = new Button(this);
		close.setText("Close");
		close.setOnClickListener(new SidebarAltClickHandler(this, 7));
		setContentView(close);
	}
}

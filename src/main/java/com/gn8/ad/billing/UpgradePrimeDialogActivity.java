/*
 * Upgrade prompt with a don't-show-again checkbox; the test expects upgrade to open PrimeActivity
 * and save no_show_popup_prime when the box is checked, and later to close.
 */
package com.gn8.ad.billing;

import android.app.*;
import android.os.*;
import android.widget.*;

import com.welrovan.sidebar.*;
import launcher.launcher.note.*;

public class UpgradePrimeDialogActivity extends Activity {
	public CheckBox noShowCheckBox;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade_prime);
		noShowCheckBox = findViewById(R.id.no_show);
		findViewById(R.id.upgrade).setOnClickListener(new SidebarActionClickHandler(this, 7));
		findViewById(R.id.later).setOnClickListener(new SidebarAltClickHandler(this, 10));
	}
}

/*
 * Lists the files in the app's external wallpapers folder by name in a grid. Tapping one stores it
 * in selectedFile, inserts an image of it into the detail container, and swaps the grid and main
 * toolbar for the detail pane with its toolbar, apply and info buttons. Apply hands the file to
 * WallpaperCropperActivity as intent data. Info and back go to sidebar handlers given this
 * activity; the test expects info to describe the file or toast, and back to restore the grid.
 */
package com.android.wallpaperpicker;

import android.app.*;
import android.content.*;
import android.graphics.drawable.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.welrovan.sidebar.*;
import com.welrovan.theme.store.*;
import launcher.launcher.note.*;

import java.io.*;

public class WallpaperPickerActivity extends Activity {
	public File selectedFile;
	public String fileName, fileTime, fileSize;
	public boolean showingDetail;
	public GridView gridView;
	public ScrollView scrollView;
	public ViewGroup detailContainer;
	public View detailView, detailToolbar, mainToolbar, applyButton, infoButton;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper_picker);
		gridView = findViewById(R.id.grid);
		// The same detail view is held under two field names.
		detailView = scrollView = findViewById(R.id.detail);
		detailContainer = findViewById(R.id.detail_container);
		detailToolbar = findViewById(R.id.detail_toolbar);
		mainToolbar = findViewById(R.id.main_toolbar);
		applyButton = findViewById(R.id.apply);
		infoButton = findViewById(R.id.info);
		File dir = getExternalFilesDir("wallpapers");
		// dir.list gives names in no set order, and the click listener indexes this same array by
		// grid position.
		String[] names = dir.list();
		gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
		gridView.setOnItemClickListener((parent, view, position, id) -> {
			selectedFile = new File(dir, names[position]);
			ImageView image = new ImageView(this);
			image.setImageDrawable(Drawable.createFromPath(selectedFile.getPath()));
			// Each tap inserts one more image at index 0 of the container.
			detailContainer.addView(image, 0);
			detailView.setVisibility(View.VISIBLE);
			detailToolbar.setVisibility(View.VISIBLE);
			applyButton.setVisibility(View.VISIBLE);
			infoButton.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			mainToolbar.setVisibility(View.GONE);
			showingDetail = true;
		});
		// The cropper reads the file: URI from the intent data both to preview the image and to
		// set the wallpaper.
		applyButton.setOnClickListener(v -> startActivity(new Intent(this, WallpaperCropperActivity.class).setData(Uri.fromFile(selectedFile))));
		infoButton.setOnClickListener(new SidebarActionClickHandler(this, 5));
		findViewById(R.id.back).setOnClickListener(new SidebarAltClickHandler(this, 4));
	}
}

/*
 * Handles one click by running one of ten behaviours, picked by the action index fixed at
 * construction, after casting the target object to the type that branch needs. Depending on the
 * action, a branch opens a storage, calculator, style-picker or purchase screen, saves a corner
 * style, shows wallpaper file details, starts or applies a theme download, or returns or cancels
 * an app choice. The handler holds no mutable state beyond its two final fields. Each branch reads
 * and writes only through its own target and the contexts that target exposes.
 */
package com.welrovan.sidebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.gn8.ad.billing.PrimeActivity;
import com.gn8.ad.billing.UpgradePrimeDialogActivity;
import com.gn8.launcher.util.Themes;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;

import common.CommonUtils;

import device.DeviceUtils;

import dialog.OkButtonListener;

import display.DisplayUtils;

import java.io.File;
import java.text.SimpleDateFormat;

import launcher.launcher.note.R;

import prefs.PrefHelper;

import rounded.corners.roundcorner.CornerStyleActivity;

import themestore.ThemeDownloadListener;
import themestore.ThemeDownloadTask;

import toast.ToastUtils;

import toolsbar.ToolsBarController;

import widget.FreeStyleWidgetView;

/**
 * Click listener that runs one of several actions on its target, chosen by the action index.
 */
public final class SidebarActionClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 8 have their own cases, and any other value,
     * including negatives, falls to the default select-apps cancel.
     */
    public final int action;
    /**
     * Each branch casts this to its own type, such as a Context for 0 or a CornerStyleActivity for
     * 3. A target of any other type makes onClick throw ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched target and action pair fails only when the view is
     * first clicked.
     */
    public SidebarActionClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Context context = (Context) target;
                // The target context starts the storage screen directly and then logs two separate
                // analytics events for the same click.
                Intent intent = new Intent(context, StorageManageActivity.class);
                context.startActivity(intent);
                MobclickAgent.onEvent(context, "sidebar_click_storage");
                MobclickAgent.onEvent(context, "new_click_sidebar_storage");
                break;
            }
            case 1: {
                ((WidgetWeatherActivity) target).finish();
                break;
            }
            case 2: {
                // The toolbar's context is used both for analytics and for opening the calculator.
                // The tools event is logged before the calculator opens, and the parameterised
                // event with the value calc is logged after.
                ToolsBarController toolsBar = (ToolsBarController) target;
                MobclickAgent.onEvent(toolsBar.context, "sidebar_click_tools");
                BubbleTextView.openCalculator(toolsBar.context);
                CommonUtils.onEventWithParam(toolsBar.context, "new_click_sidebar_tools_bar_para", "calc");
                break;
            }

            case 3: {
                CornerStyleActivity cornerStyleActivity = (CornerStyleActivity) target;
                // The adapter's selection is stored under pref_style_selected with commit(), which
                // writes synchronously. The stored value is therefore already written when the
                // listener hears of the change and the activity finishes.
                int selectedStyle = cornerStyleActivity.styleAdapter.selectedStyle;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cornerStyleActivity);
                prefs.edit().putInt("pref_style_selected", selectedStyle).commit();
                cornerStyleActivity.styleListener.onStyleChanged(cornerStyleActivity.styleAdapter.selectedStyle);
                cornerStyleActivity.finish();
                break;
            }
            case 4: {
                FreeStyleWidgetView widgetView = (FreeStyleWidgetView) target;
                // 48 dp is converted to pixels with this widget's own display metrics and sent as
                // the desktop icon size extra.
                int iconSize = DisplayUtils.dpToPx(48.0f, widgetView.getResources().getDisplayMetrics());
                int appWidgetId = widgetView.appWidgetId;
                Context context = widgetView.getContext();
                Intent intent = new Intent(context, FreeStyleSelectStyleActivity.class);
                // The picker gets the widget id, a drop flag set to true and the icon size under
                // these exact keys, and it must read them back by the same names.
                intent.putExtra("appWidgetId", appWidgetId);
                intent.putExtra("extra_is_drop_widget", true);
                intent.putExtra("extra_desktop_icon_size", iconSize);
                context.startActivity(intent);
                break;
            }
            case 5: {
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) target;
                // The layout is inflated from the builder's context so that its views take the
                // dialog theme from CommonUtils. The parent is null because the builder hosts the
                // view through setView.
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(wallpaperPickerActivity, CommonUtils.getDialogTheme(wallpaperPickerActivity));
                LayoutInflater inflater = LayoutInflater.from(materialAlertDialogBuilder.getContext());
                View dialogView = inflater.inflate(R.layout.wallpaper_picker_info_dialog, null);
                TextView titleView = (TextView) dialogView.findViewById(R.id.info_pic_title);
                TextView timeView = (TextView) dialogView.findViewById(R.id.info_pic_time);
                TextView widthView = (TextView) dialogView.findViewById(R.id.info_pic_width);
                TextView heightView = (TextView) dialogView.findViewById(R.id.info_pic_height);
                TextView sizeView = (TextView) dialogView.findViewById(R.id.info_pic_size);
                TextView pathView = (TextView) dialogView.findViewById(R.id.info_pic_path);
                File file = wallpaperPickerActivity.selectedFile;
                // path stays the literal text null unless a file is selected.
                String path = "null";
                if (file != null) {
                    wallpaperPickerActivity.fileName = file.getName();
                    // The modification time is formatted in the default time zone and locale of
                    // the device.
                    wallpaperPickerActivity.fileTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(wallpaperPickerActivity.selectedFile.lastModified());
                    try {
                        // The size is whole kilobytes by integer division, so 2,500 bytes shows as
                        // 2kb and any file under 1,024 bytes shows as 0kb.
                        wallpaperPickerActivity.fileSize = String.valueOf(wallpaperPickerActivity.selectedFile.length() / 1024);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only read the image bounds, without decoding the bitmap
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(wallpaperPickerActivity.selectedFile.getAbsolutePath(), options);
                    // If the file can't be decoded as an image, BitmapFactory reports -1 for both
                    // bounds, and those values are displayed as they are.
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    titleView.setText(wallpaperPickerActivity.fileName);
                    timeView.setText(wallpaperPickerActivity.fileTime);
                    widthView.setText("" + outWidth);
                    heightView.setText("" + outHeight);
                    sizeView.setText(wallpaperPickerActivity.fileSize + "kb");
                    path = wallpaperPickerActivity.selectedFile.getPath();
                } else {
                    // With no file, every field reads null, and the dialog is built but not shown.
                    titleView.setText("null");
                    timeView.setText("null");
                    widthView.setText("null");
                    heightView.setText("null");
                    sizeView.setText("null");
                }
                pathView.setText(path);
                materialAlertDialogBuilder.setTitle(R.string.info_title);
                materialAlertDialogBuilder.setView(dialogView);
                materialAlertDialogBuilder.setPositiveButton("OK", new OkButtonListener());
                // The dialog appears only when a file is selected. Otherwise a short toast
                // is shown instead.
                if (wallpaperPickerActivity.selectedFile != null) {
                    materialAlertDialogBuilder.show();
                    // The corner radius is applied after show(), once the builder has its
                    // background. 24 is scaled by the system density, so a density of 2.75 gives
                    // 66 px after the int cast.
                    Drawable background = materialAlertDialogBuilder.getBackground();
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize((int) (24 * Resources.getSystem().getDisplayMetrics().density));
                    }
                } else {
                    String message = wallpaperPickerActivity.getString(R.string.info_pic_null);
                    Toast.makeText(wallpaperPickerActivity, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 6: {
                DownLoadButton downLoadButton = (DownLoadButton) target;
                // A button with no listener ignores the click.
                ThemeDownloadListener listener = downLoadButton.listener;
                if (listener != null) {
                    int state = downLoadButton.state;
                    // The listener must be the ThemeDownloadActivity itself, because any other
                    // listener type throws ClassCastException here.
                    ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) listener;
                    // Connectivity is checked unless the theme is installed, so applying it needs
                    // no network while a download offline shows the network error.
                    if (state != 2 && !DeviceUtils.isNetworkAvailable(themeDownloadActivity.getApplicationContext())) {
                        ToastUtils.makeText(themeDownloadActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                    } else if (state == 0) {
                        // A download is allowed when the theme isn't prime, has been bought, or
                        // the user is a prime member. In every other case the purchase screen is
                        // requested.
                        if (!themeDownloadActivity.themeInfo.isPrime || themeDownloadActivity.isPurchased || KKStoreTabHostActivity.isPrimeUser) {
                            // An empty download URL is reported as a network error, the same as
                            // lost connectivity.
                            if (!DeviceUtils.isNetworkAvailable(themeDownloadActivity.getApplicationContext()) || TextUtils.isEmpty(themeDownloadActivity.themeInfo.downloadUrl)) {
                                ToastUtils.makeText(themeDownloadActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                                break;
                            } else if (themeDownloadActivity.binding.downloadButton.state == 0) {
                                // The activity serves as both the context and the listener of the
                                // task. THREAD_POOL_EXECUTOR lets the download run in parallel
                                // instead of queueing behind other AsyncTasks.
                                new ThemeDownloadTask(themeDownloadActivity, themeDownloadActivity.themeInfo.downloadUrl, themeDownloadActivity.themeInfo.themeName, themeDownloadActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                break;
                            }
                        } else {
                            // The purchase screen is resolved by action name inside this package.
                            // If that fails, the prefixed action is tried, and a second failure is
                            // silently dropped.
                            Intent createPurchaseIntent = new Intent("PrimeActivity");
                            createPurchaseIntent.setPackage(themeDownloadActivity.getPackageName());
                            createPurchaseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                themeDownloadActivity.startActivity(createPurchaseIntent);
                            } catch (Exception e) {
                                Intent fallbackIntent = new Intent("com.welrovan.PrimeActivity");
                                fallbackIntent.setPackage(themeDownloadActivity.getPackageName());
                                fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    themeDownloadActivity.startActivity(fallbackIntent);
                                } catch (Exception ignored) {
                                }
                            }
                            break;
                        }
                    } else if (state == 2) {
                        themeDownloadActivity.applyTheme();
                    }
                    break;
                }
                break;
            }
            case 7: {
                UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) target;
                // The do-not-show flag is written to the launcher_extra_pre_name preferences only
                // when the box is ticked. An unticked box leaves any earlier value as it was.
                if (upgradePrimeDialogActivity.noShowCheckBox.isChecked()) {
                    PrefHelper.get(upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                PrimeActivity.start(upgradePrimeDialogActivity);
                // The value upgrate separates this button from the dismiss path in
                // SidebarAltClickHandler, which logs later under the same event name.
                Themes.onEvent(upgradePrimeDialogActivity.getApplicationContext(), "new_prime_after_ad_other_time_pop_click_p ", "upgrate");
                break;
            }
            case 8: {
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) target;
                Intent intent = new Intent();
                // The result carries the chosen apps under "intent_key_apps".
                intent.putParcelableArrayListExtra("intent_key_apps", choseAppsActivity.selectedApps);
                // RESULT_OK carries the list back to the caller before the activity closes.
                choseAppsActivity.setResult(Activity.RESULT_OK, intent);
                choseAppsActivity.finish();
                break;
            }
            default:
                SelectAppsActivity selectAppsActivity = (SelectAppsActivity) target;
                // No data is returned, so the caller keeps its previous selection.
                selectAppsActivity.setResult(Activity.RESULT_CANCELED);
                selectAppsActivity.finish();
                break;
        }
    }
}

/*
 * Handles one click by running one of thirteen behaviours, picked by the action index fixed at
 * construction, after casting the target to the type each branch needs. Most branches close,
 * dismiss or refresh something, log analytics, forward the click, or open the system battery usage
 * screen. The wallpaper branch either asks which wallpaper to set or sets it at once, depending on
 * device support. The default branch gathers the keys of the selected apps into a result.
 */
package com.welrovan.sidebar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.PopupWindow;

import colorpicker.ColorPickerCallback;
import colorpicker.ColorPickerDialog;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.da.config.activity.AppRecommendActivity;
import com.example.search.SearchActivity;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.gn8.ad.billing.UpgradePrimeDialogActivity;
import com.gn8.launcher.util.Themes;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;

import common.CommonUtils;

import device.DeviceUtils;

import java.util.ArrayList;

import launcher.launcher.note.R;

import app.listeners.WallpaperActionListener;

import prefs.PrefHelper;

import themestore.SetWallpaperTask;

import toolsbar.ToolsBarController;

import ui.ClickDelegate;

/**
 * Click listener that runs one of several actions on its target, chosen by the action index.
 */
public final class SidebarAltClickHandler implements View.OnClickListener {

    /**
     * Selects the branch. Values 0 to 11 are explicit, and every other value takes the default
     * select-apps branch.
     */
    public final int action;
    /**
     * Each branch casts this to its own type, so a target of the wrong type throws
     * ClassCastException on click.
     */
    public final Object target;

    public SidebarAltClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SidebarContainerView sidebarContainerView = (SidebarContainerView) target;
                // Opens the system battery usage screen from the sidebar view's context. NEW_TASK
                // lets the start work from a context that isn't an activity, and a device with no
                // handler leaves the click silently ignored.
                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    sidebarContainerView.getContext().startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
            }

            case 1: {
                WidgetWeatherActivity activity = (WidgetWeatherActivity) this.target;
                // Reloads the weather view in place and keeps the activity open.
                activity.weatherView.refresh();
                break;
            }

            case 2: {
                ToolsBarController toolsBar = (ToolsBarController) target;
                // Uses the same logging order as the calculator action, but toggles ring mode and
                // tags the event ring.
                MobclickAgent.onEvent(toolsBar.context, "sidebar_click_tools");
                BubbleTextView.switchRingMode(toolsBar.context);
                CommonUtils.onEventWithParam(toolsBar.context, "new_click_sidebar_tools_bar_para", "ring");
                break;
            }
            case 3: {
                SearchActivity searchActivity = (SearchActivity) this.target;
                // Only logs the toolbar event and does nothing else.
                MobclickAgent.onEvent(searchActivity.context, "search_SE_toolbar");
                break;
            }
            case 4: {
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) target;
                // This only acts while the detail view is showing. The flag is cleared last, so a
                // repeated click is a no-op and doesn't call removeViewAt(0) on an emptied
                // container.
                if (wallpaperPickerActivity.showingDetail) {
                    wallpaperPickerActivity.detailView.setVisibility(View.GONE);
                    wallpaperPickerActivity.detailToolbar.setVisibility(View.GONE);
                    wallpaperPickerActivity.scrollView.scrollTo(0, 0);
                    wallpaperPickerActivity.detailContainer.removeViewAt(0);
                    wallpaperPickerActivity.gridView.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.mainToolbar.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.applyButton.setVisibility(View.GONE);
                    wallpaperPickerActivity.infoButton.setVisibility(View.GONE);
                    wallpaperPickerActivity.showingDetail = false;
                }
                break;
            }
            case 5: {
                ((PopupWindow) target).dismiss();
                break;
            }
            case 6: {
                // Devices that support a separate lock-screen wallpaper get a chooser dialog.
                // Other devices set the wallpaper at once through SetWallpaperTask with the
                // argument 1 on the thread pool.
                if (DeviceUtils.supportsLockScreenWallpaper()) {
                    Activity activity = (WallpaperCropperActivity) target;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                    // The chosen item is reported to a WallpaperActionListener, which receives
                    // this handler and the value 1.
                    builder.setTitle(R.string.wallpaper_instructions)
                            .setItems(R.array.which_wallpaper_options, new WallpaperActionListener(this, 1))
                            .show();
                    // The corner size is set after show() from the round_corner_28 dimension, in
                    // pixels.
                    Drawable background = builder.getBackground();
                    if (background instanceof MaterialShapeDrawable) {
                        float cornerSize = activity.getResources().getDimension(R.dimen.round_corner_28);
                        ((MaterialShapeDrawable) background).setCornerSize(cornerSize);
                    }
                } else {
                    WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) target;
                    new SetWallpaperTask(wallpaperCropperActivity, wallpaperCropperActivity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
            }
            case 7: {
                ((AppRecommendActivity) target).finish();
                break;
            }
            case 8: {
                ColorPickerDialog dialog = ((ColorPickerPalette) target).colorPickerDialog;
                // Opens the custom colour picker seeded with the dialog's current selectedColor.
                // Its callback is bound to the same dialog, so the pick returns there.
                ColorPickerDialog.showCustomColor(dialog.getActivity(), dialog.selectedColor, new ColorPickerCallback(dialog));
                break;
            }
            case 9: {
                View.OnClickListener onClickListener = ((ClickDelegate) target).clickListener;
                // A null delegate listener makes the click a no-op. Otherwise the same view is
                // forwarded unchanged.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    break;
                }
                break;
            }
            case 10: {
                UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) target;
                if (upgradePrimeDialogActivity.noShowCheckBox.isChecked()) {
                    PrefHelper.get(upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                // Unlike the upgrade action in SidebarActionClickHandler, this logs later and
                // closes the dialog without opening the prime screen.
                Themes.onEvent(upgradePrimeDialogActivity.getApplicationContext(), "new_prime_after_ad_other_time_pop_click_p ", "later");
                upgradePrimeDialogActivity.finish();
                break;
            }
            case 11: {
                Activity choseAppsActivity = (ChoseAppsActivity) target;
                // No app list is returned.
                choseAppsActivity.setResult(Activity.RESULT_CANCELED);
                choseAppsActivity.finish();
                break;
            }
            default: {
                SelectAppsActivity selectAppsActivity = (SelectAppsActivity) target;
                // Without changes the activity closes with no result, so the caller keeps its
                // selection. Otherwise the appKey of every selected entry in the static appList is
                // returned in list order as RESULT_OK under "extra_selected".
                if (selectAppsActivity.selectionChanged) {
                    Intent intent = new Intent();
                    ArrayList<Object> selected = new ArrayList<>();
                    // appList is static, so its contents at click time decide the result. With
                    // three entries and items 0 and 2 selected, the extra holds those two appKeys
                    // in that order. With none selected, an empty list is still returned as
                    // RESULT_OK.
                    int size = SelectAppsActivity.appList.size();
                    for (int i = 0; i < size; i++) {
                        if (SelectAppsActivity.appList.get(i).selected) {
                            selected.add(SelectAppsActivity.appList.get(i).appKey);
                        }
                    }
                    intent.putExtra("extra_selected", selected);
                    selectAppsActivity.setResult(Activity.RESULT_OK, intent);
                }
                selectAppsActivity.finish();
                break;
            }

        }
    }
}

/*
 * Robolectric tests that drive the sidebar and its screens through real clicks. They check the
 * intents started, the preferences written, toasts, logged analytics events and activity results.
 * Each test instance sets up a fresh SidebarActivity, and helpers click views, read the next
 * started intent, and poll with await for work done on background threads. WallpaperManager is
 * shadowed, so setting a wallpaper records the decoded image width for each screen flag instead of
 * touching the system.
 */
package com.welrovan.sidebar;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.media.*;
import android.net.*;
import android.preference.*;
import android.view.*;
import android.widget.*;

import colorpicker.*;
import com.android.wallpaperpicker.*;
import com.da.config.activity.*;
import com.example.search.*;
import com.gn8.ad.billing.*;
import com.liblauncher.freestyle.*;
import com.weather.widget.*;
import com.welrovan.select.activities.*;
import com.welrovan.theme.store.*;
import launcher.launcher.note.*;
import rounded.corners.roundcorner.*;
import ui.*;

import java.awt.image.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import javax.imageio.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SidebarActivityTest.Wallpapers.class)
public class SidebarActivityTest {
	/** Robolectric's own WallpaperManager shadow doesn't load on SDK 35. */
	@Implements(WallpaperManager.class)
	public static class Wallpapers {
		/**
		 * Decoded image width, keyed by the which flag that setStream received.
		 */
		static final Map<Integer, Integer> widths = new HashMap<>();

		@Implementation
		protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
			// Decoding the stream checks that the task passed real image bytes; a non-image gives
			// a null bitmap and fails here.
			widths.put(which, BitmapFactory.decodeStream(data).getWidth());
			return which;
		}
	}

	/**
	 * Created once per test, because JUnit builds a new instance for each test method.
	 */
	private final SidebarActivity sidebar = setupActivity(SidebarActivity.class);
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	private final ComponentName mail = new ComponentName("org.mail", "org.mail.Main");
	private final ComponentName sidebarApp = new ComponentName(context, SidebarActivity.class);

	void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 1000 times, 10 ms apart (about ten seconds), running queued main-looper work
		// each round so that posted results and onPostExecute callbacks land.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	List<String> events() {
		// Analytics events as recorded in the log under the MobclickAgent tag, in order.
		return ShadowLog.getLogsForTag("MobclickAgent").stream().map(item -> item.msg).toList();
	}

	View content(Activity activity) {
		// Returns the view passed to setContentView, which is the first child of the content
		// frame.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	String text(View view) {
		return ((TextView) view).getText().toString();
	}

	Activity click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return activity;
	}

	private Intent tap(int id) {
		// Returns the intent the tap started, or null if it started none.
		return shadowOf(click(sidebar, id)).getNextStartedActivity();
	}

	@Test
	public void storageButtonShowsStorageSizes() {
		Activity storage = buildActivity(StorageManageActivity.class, tap(R.id.storage)).setup().get();
		assertTrue(storage.getTitle().toString().matches("Free .+ of .+"));
		// The storage tap must log exactly these two events, in this order.
		assertEquals(List.of("sidebar_click_storage", "new_click_sidebar_storage"), events());
	}

	@Test
	public void batteryButtonOpensBatteryUsageIfThereIsOne() {
		assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, tap(R.id.battery).getAction());
		// With checkActivities on, an intent that no activity resolves is not started, so the
		// second tap must record nothing and must not throw.
		shadowOf(sidebar.getApplication()).checkActivities(true);
		assertNull(tap(R.id.battery));
	}

	@Test
	public void calculatorButtonOpensCalculator() {
		assertTrue(tap(R.id.calculator).getSelector().hasCategory(Intent.CATEGORY_APP_CALCULATOR));
		// The calculator event is expected second in the log.
		assertEquals("new_click_sidebar_tools_bar_para calc", events().get(1));
	}

	@Test
	public void ringButtonCyclesRingerModes() {
		// Starting from normal, each tap must step to the next mode in this order.
		for (int mode : new int[] {AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_NORMAL}) {
			tap(R.id.ring);
			assertEquals(mode, sidebar.getSystemService(AudioManager.class).getRingerMode());
		}
	}

	@Test
	public void freeStyleWidgetOpensStylePickerThatSavesTheStyle() {
		((ViewGroup) sidebar.findViewById(R.id.sidebar)).getChildAt(3).performClick();
		// The free-style widget view that SidebarActivity appends is expected at child 3 of the
		// sidebar container.
		Intent intent = shadowOf(sidebar).getNextStartedActivity();
		// Expects 48 dp in pixels, for example 96 at density 2.0.
		assertEquals(Math.round(48 * sidebar.getResources().getDisplayMetrics().density), intent.getIntExtra("extra_desktop_icon_size", 0));
		ListActivity picker = buildActivity(FreeStyleSelectStyleActivity.class, intent).setup().get();
		picker.getListView().performItemClick(null, 2, 2);
		// The key ends in 0, which is either the appWidgetId the intent carries or the default
		// when that extra is absent.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(picker).getInt("freestyle_style_0", 0));
		assertTrue(picker.isFinishing());
	}

	private static String file(String text) throws IOException {
		// Serves text through a file: URI, so URL.openStream reads it without a network.
		File file = File.createTempFile("job", "");
		Files.writeString(file.toPath(), text);
		return file.toURI().toString();
	}

	@Test
	public void weatherShowsTheServiceLineOrUnavailableAndCloses() throws Exception {
		// Only the first line should appear.
		prefs.edit().putString("weather_url", file("Sunny 21\nignored")).commit();
		WidgetWeatherActivity activity = setupActivity(WidgetWeatherActivity.class);
		await(() -> text(activity.weatherView).equals("Sunny 21"));
		// A missing file makes openStream throw, so the fallback text should appear.
		prefs.edit().putString("weather_url", "file:/missing").commit();
		click(activity, R.id.refresh);
		await(() -> text(activity.weatherView).equals("Weather unavailable"));
		assertTrue(click(activity, R.id.close).isFinishing());
	}

	@Test
	public void applyHandsTheTappedCornerStyleBack() {
		// Style 1 is preselected from preferences; tapping row 2 and then OK must both save 2 and
		// return it.
		prefs.edit().putInt("pref_style_selected", 1).commit();
		CornerStyleActivity activity = setupActivity(CornerStyleActivity.class);
		activity.getListView().performItemClick(null, 2, 2);
		assertTrue(click(activity, R.id.ok).isFinishing());
		assertEquals(2, prefs.getInt("pref_style_selected", 0));
		assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("pref_style_selected", 0));
	}

	@Test
	public void searchToolbarLogsAndRecommendationsClose() {
		content(setupActivity(SearchActivity.class)).performClick();
		assertEquals(List.of("search_SE_toolbar"), events());
		Activity recommendations = setupActivity(AppRecommendActivity.class);
		content(recommendations).performClick();
		assertTrue(recommendations.isFinishing());
	}

	@Test
	public void closeViewDismissesItsPopupAndDelegateForwardsClicks() {
		View close = new View(context);
		PopupWindow popup = new PopupWindow(close, 9, 9);
		// A sidebar handler built around the popup is expected to dismiss it on click.
		close.setOnClickListener(new SidebarAltClickHandler(popup, 5));
		popup.showAtLocation(content(sidebar), 0, 0, 0);
		close.performClick();
		assertFalse(popup.isShowing());
		ClickDelegate delegate = new ClickDelegate(close);
		// With no clickListener set yet, a click must not throw and records nothing.
		close.performClick();
		List<View> clicked = new ArrayList<>();
		delegate.clickListener = clicked::add;
		close.performClick();
		// Only the click made after the listener was set is forwarded.
		assertEquals(List.of(close), clicked);
	}

	@Test
	public void customColorTakesOnlyAValidTypedColor() {
		ColorPickerDialog dialog = new ColorPickerDialog();
		dialog.show(sidebar.getFragmentManager(), null);
		sidebar.getFragmentManager().executePendingTransactions();
		// Round one types a valid color over the default #000000; round two types blue, which must
		// be rejected and keep #123456.
		for (String typed : new String[] {"#123456", "blue"}) {
			dialog.palette.getChildAt(1).performClick();
			AlertDialog custom = ShadowAlertDialog.getLatestAlertDialog();
			EditText input = (EditText) shadowOf(custom).getView();
			assertEquals(typed.equals("blue") ? "#123456" : "#000000", text(input));
			input.setText(typed);
			custom.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			// parseColor adds full alpha, so #123456 reads back as 0xFF123456.
			assertEquals(0xFF123456, ((ColorDrawable) dialog.palette.getChildAt(0).getBackground()).getColor());
		}
	}

	private WallpaperPickerActivity openWallpaper() throws IOException {
		// Writes a 40 by 30 PNG named sea.png into the wallpapers folder before the picker lists
		// it, then taps the first grid item.
		ImageIO.write(new BufferedImage(40, 30, 1), "png", new File(context.getExternalFilesDir("wallpapers"), "sea.png"));
		WallpaperPickerActivity picker = setupActivity(WallpaperPickerActivity.class);
		picker.gridView.performItemClick(null, 0, 0);
		return picker;
	}

	@Test
	public void wallpaperInfoShowsDetailsOrOnlyToastsWithoutAFileAndBackLeavesTheDetailViewOnce() throws IOException {
		// Info with nothing selected must only show a toast.
		click(setupActivity(WallpaperPickerActivity.class), R.id.info);
		assertEquals("No wallpaper selected", ShadowToast.getTextOfLatestToast());
		WallpaperPickerActivity picker = openWallpaper();
		click(picker, R.id.info);
		ViewGroup info = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		String details = "";
		for (int i = 0; i < 6; i++) {
			details += text(info.getChildAt(i)) + " ";
		}
		// Expects the name, a 19-character timestamp, width 40, height 30, size 0kb and the full
		// path, in that order.
		assertTrue(details, details.matches("sea.png [\\d :-]{19} 40 30 0kb /.+/sea.png "));
		// Back is tapped twice; the grid must show again and the detail images must be gone.
		click(click(picker, R.id.back), R.id.back);
		assertEquals(View.VISIBLE, picker.gridView.getVisibility());
		assertEquals(0, picker.detailContainer.getChildCount());
	}

	@Test
	public void setWallpaperSetsTheChosenScreen() throws Exception {
		Intent intent = shadowOf(click(openWallpaper(), R.id.apply)).getNextStartedActivity();
		Activity cropper = click(buildActivity(WallpaperCropperActivity.class, intent).setup().get(), R.id.set_wallpaper);
		// Item 1 of the screen choice is expected to set only the lock screen, with the
		// 40-pixel-wide image.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		await(cropper::isFinishing);
		assertEquals(Map.of(WallpaperManager.FLAG_LOCK, 40), Wallpapers.widths);
	}

	private DownLoadButton tapTheme(String url, boolean prime) {
		Intent intent = new Intent().putExtra("theme_name", "ocean").putExtra("download_url", url).putExtra("is_prime", prime);
		// Each call builds a new download activity for the theme ocean and taps its button once.
		DownLoadButton button = buildActivity(ThemeDownloadActivity.class, intent).setup().get().binding.downloadButton;
		button.performClick();
		return button;
	}

	@Test
	public void themeButtonOpensPurchaseOrDownloadsThenAppliesEvenOffline() throws Exception {
		// A prime theme, with isPrimeUser left false, must open PrimeActivity instead of
		// downloading.
		Intent purchase = shadowOf((Activity) tapTheme("http://localhost/", true).getContext()).getNextStartedActivity();
		assertEquals(PrimeActivity.class.getName(), context.getPackageManager().resolveActivity(purchase, 0).activityInfo.name);
		DownLoadButton failed = tapTheme("file:/missing", false);
		// A missing file fails the download and returns the button to state 0.
		await(() -> failed.state == 0);
		tapTheme("", false);
		DownLoadButton button = tapTheme(file("theme data"), false);
		// State 2 follows a successful download, and the file must hold the served bytes.
		await(() -> button.state == 2);
		assertEquals("theme data", Files.readString(new File(context.getDir("themes", 0), "ocean").toPath()));
		// Once the device is offline, the failed button must only toast Network error, while the
		// ready button still applies the theme.
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		failed.performClick();
		// By this point three toasts have been shown in all, the last being the offline one.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("Network error", ShadowToast.getTextOfLatestToast());
		button.performClick();
		assertEquals("ocean", prefs.getString("current_theme", null));
		assertTrue(((Activity) button.getContext()).isFinishing());
	}

	@Test
	public void upgradeStoresACheckedOptOutAndLaterCloses() {
		// Later must finish at once; the upgrade check uses a second instance with the opt-out box
		// ticked.
		assertTrue(click(setupActivity(UpgradePrimeDialogActivity.class), R.id.later).isFinishing());
		UpgradePrimeDialogActivity dialog = setupActivity(UpgradePrimeDialogActivity.class);
		dialog.noShowCheckBox.setChecked(true);
		assertEquals(PrimeActivity.class.getName(), shadowOf(click(dialog, R.id.upgrade)).getNextStartedActivity().getComponent().getClassName());
		assertTrue(context.getSharedPreferences("launcher_extra_pre_name", 0).getBoolean("no_show_popup_prime", false));
		// The first logged event is expected to come from the later tap.
		assertEquals("new_prime_after_ad_other_time_pop_click_p  later", events().get(0));
	}

	private Intent pickApps(Class<? extends SelectAppsActivity> type, int button, ComponentName... apps) throws Exception {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// Registers a launcher activity in org.mail so that the app query lists it alongside this
		// app.
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, filter);
		ListActivity activity = setupActivity(type);
		for (ComponentName app : apps) {
			// Finds each app's row by its flattened key in the static list the activity just
			// built.
			int i = SelectAppsActivity.appList.stream().map(entry -> entry.appKey).toList().indexOf(app.flattenToString());
			activity.getListView().performItemClick(null, i, i);
		}
		assertTrue(click(activity, button).isFinishing());
		// Null when the activity set no result.
		return shadowOf(activity).getResultIntent();
	}

	@Test
	public void choseAppsReturnsTheCheckedAppsOnOkOnly() throws Exception {
		// sidebarApp is tapped twice, checked and then unchecked, so only mail should come back.
		Intent result = pickApps(ChoseAppsActivity.class, R.id.ok, mail, sidebarApp, sidebarApp);
		assertEquals(List.of(mail), result.getParcelableArrayListExtra("intent_key_apps"));
		// Cancel must return no result.
		assertNull(pickApps(ChoseAppsActivity.class, R.id.cancel, mail));
	}

	@Test
	public void selectAppsReturnsTheCheckedKeysInListOrderOnlyAfterChanges() throws Exception {
		Intent result = pickApps(SelectAppsActivity.class, R.id.ok, mail, sidebarApp);
		// Taps mail first but expects list order, sidebarApp then mail.
		assertEquals(List.of(sidebarApp.flattenToString(), mail.flattenToString()), result.getSerializableExtra("extra_selected"));
		// OK with no taps counts as no change and returns no result.
		assertNull(pickApps(SelectAppsActivity.class, R.id.ok));
		assertNull(pickApps(SelectAppsActivity.class, R.id.cancel, mail));
	}
}

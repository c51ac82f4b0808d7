/*
 * Drives the app's start-up and its main screen under Robolectric against the HTTP backend from
 * Backend.ensureStarted, which is reset before each test. The SplashActivity tests cover the
 * province and city pickers, refreshing a saved user, and the network-error screen. That screen is
 * triggered by pointing the zanjab.api.url system property at an unreachable port and clearing
 * ApiClient's cached service by reflection, so the service is rebuilt. The MainActivity tests
 * switch bottom-navigation tabs, press back, use the settings menu, and follow the update JSON the
 * backend is told to serve through to the DownloadManager broadcast and the install intent. Static
 * state is cleared by reflection or restored in finally blocks so one test does not affect the
 * next.
 */
package com.quaviren.zanjab.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.quaviren.zanjab.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.quaviren.zanjab.model.user.DataUser;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.Map;

import app.common.core.fragment.SettingsFragment;
import app.filter.MyTicketFragment;
import app.filter.RealStateFilterFragment;
import app.filter.RealStateListFragment;
import app.network.ApiClient;
import app.network.CatalogRepository;
import app.update.AppState;
import standin.backend.StandInBackend;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from SplashActivity, Main's tabs, back and exit, the settings menu, the update check, TestActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMainTest {

    /**
     * The toast expected whenever a logged-out user reaches a screen that needs a login.
     */
    private static final String LOGIN_FIRST = "لطفا ابتدا وارد شوید";
    private StandInBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.ensureStarted();
        backend.reset();
        app = RuntimeEnvironment.getApplication();
        setStatic(CatalogRepository.class, "instance", null); // the singleton keeps the first activity and its caches
    }

    /**
     * Writes a private static field by reflection; passing null as the target is what makes it
     * static. A wrong name throws NoSuchFieldException, so a renamed field makes the test fail
     * straight away.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private void logIn() throws Exception {
        // Logs in through the real login call and saves the first user in the answer's data list.
        // A failed call leaves body() null, and the chain then throws NullPointerException.
        ZanjabUtils.saveUser(app, ApiClient.getService().login("ali@example.com", "secret123").execute().body().getData().get(0));
    }

    /**
     * Saves province 1 and city 11 as the defaults; the tests that call this expect SplashActivity
     * to go straight on to MainActivity without the pickers.
     */
    private void savedLocation() {
        ZanjabApplication.setIntPref(app, "stateIdDefaults", 1);
        ZanjabApplication.setIntPref(app, "cityIdDefaults", 11);
    }

    /** Runs the looper until the activity starts another one, and checks which. */
    private static void awaitStarted(Activity from, Class<?> expected) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so the one-element
        // array keeps it for the assertion that follows.
        Backend.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
    }

    /**
     * Waits for a showing dialog other than after. Passing the previous dialog lets a caller wait
     * for the next one in a chain, and null accepts any showing dialog.
     */
    private static Dialog awaitDialog(Dialog after) {
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != after
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Picks a row of a list dialog. With a search, the adapter is first filtered down to exactly
     * one row, so index must then be 0. performItemClick needs the row's view, which is built here
     * from the adapter.
     */
    private static void pick(Dialog listDialog, String search, int index) {
        ListView list = listDialog.findViewById(R.id.dialog_list);
        if (search != null) {
            ((EditText) listDialog.findViewById(R.id.edtSearch)).setText(search);
            Backend.await(() -> list.getAdapter().getCount() == 1);
        }
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
    }

    private MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Gives the start-up requests and the update check time to answer before the test inspects
        // the screen.
        Backend.idleFor(200);
        return main;
    }

    /**
     * Selecting by id fires the navigation listener as a tap would. After the idle it returns
     * whatever fragment sits in main_fragment, which is the old one if the tab did not replace it.
     */
    private static Fragment tab(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        Backend.idleFor(50);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    @Test
    public void firstRunPicksProvinceAndCityThenLoadsCategoriesAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The province dialog is filtered to one match and picked. The city dialog is awaited by
        // excluding the province dialog, and index 1 skips the first row.
        Dialog provinces = awaitDialog(null);
        pick(provinces, "فار", 0);
        pick(awaitDialog(provinces), null, 1); // after "همه" (all): شیراز
        awaitStarted(splash, MainActivity.class);
        // The choice is saved as ids 3 and 31 together with the city name, and the five categories
        // are loaded before Main opens.
        assertEquals(3, ZanjabApplication.getIntPref(app, "stateIdDefaults"));
        assertEquals(31, ZanjabApplication.getIntPref(app, "cityIdDefaults"));
        assertEquals("شیراز", ZanjabApplication.getStringPrefOrDefault(app, "cityNameDefaults", ""));
        assertEquals(5, CatalogRepository.getInstance(splash).categories.size());
    }

    @Test
    public void loggedInStartRefreshesTheSavedUserAndLoadsLocations() throws Exception {
        savedLocation();
        // A stale saved user with id 1 and an outdated first name; start-up must replace it with
        // the server's copy.
        ZanjabUtils.saveUser(app, new Gson().fromJson("{\"id\":1,\"first_name\":\"old\"}", DataUser.class));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitStarted(splash, MainActivity.class);
        assertEquals("علی", ZanjabUtils.getSavedUser(app).getFirstName());
        assertEquals(9, CatalogRepository.getInstance(splash).allLocations.size());
    }

    @Test
    public void noServerShowsTheNetworkErrorAndRetryTriesAgain() throws Exception {
        savedLocation();
        logIn();
        // Nothing listens on port 1 of localhost, so every request fails. The cached service is
        // cleared, because otherwise the old base URL would stay in use.
        System.setProperty("zanjab.api.url", "http://127.0.0.1:1/api/v1/");
        setStatic(ApiClient.class, "service", null);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            View netError = splash.findViewById(R.id.net_error);
            Backend.await(() -> netError.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, splash.findViewById(R.id.rootLogo).getVisibility());
            // The URL is pointed back at the backend before retrying; the click hides the error
            // view at once, before any answer arrives.
            System.setProperty("zanjab.api.url", backend.getBaseUrl());
            setStatic(ApiClient.class, "service", null);
            splash.findViewById(R.id.btn_try_again).performClick();
            assertEquals(View.GONE, netError.getVisibility());
            awaitStarted(splash, MainActivity.class);
        } finally {
            // Restored even when an assertion fails, so that later tests reach the backend again.
            System.setProperty("zanjab.api.url", backend.getBaseUrl());
            setStatic(ApiClient.class, "service", null);
        }
    }

    @Test
    public void loggedOutTabsSendToLoginAndAddAsksForLocation() {
        MainActivity main = main(new Intent());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof RealStateFilterFragment);
        for (int item : new int[]{R.id.navigationFavorites, R.id.navigationMyTicket}) {
            // Logged out, each of these tabs leaves a SettingsFragment in place and starts
            // LoginActivity with the login-first toast.
            assertTrue(tab(main, item) instanceof SettingsFragment);
            awaitStarted(main, LoginActivity.class);
            assertEquals(LOGIN_FIRST, ShadowToast.getTextOfLatestToast());
        }
        assertTrue(tab(main, R.id.navigationSetting) instanceof SettingsFragment);
        tab(main, R.id.navigationAddTicket);
        // Add needs location, so MainActivity requests it with code 120. Robolectric records that
        // request as a started ACTION_REQUEST_PERMISSIONS activity, which is taken off the queue
        // here.
        assertEquals(120, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        main.onRequestPermissionsResult(120, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // A refusal shows the settings toast and starts nothing. A later grant still needs a
        // login, so LoginActivity opens.
        assertEquals("لطفا از قسمت تنظیمات گوشی،دسترسی لوکیشن را فعال کنید", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onRequestPermissionsResult(120, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        awaitStarted(main, LoginActivity.class);
    }

    @Test
    public void loggedInTabsShowTheListsAndAddResetsTheDraftAndOpensTheMap() throws Exception {
        logIn();
        MainActivity main = main(new Intent());
        assertTrue(tab(main, R.id.navigationFavorites) instanceof RealStateListFragment);
        assertTrue(tab(main, R.id.navigationMyTicket) instanceof MyTicketFragment);
        // A draft value set before Add is pressed; opening MapActivity must reset the shared
        // addStateModel draft to 0.
        ZanjabUtils.addStateModel.setLocationId(99);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tab(main, R.id.navigationAddTicket);
        awaitStarted(main, MapActivity.class);
        assertEquals(0, ZanjabUtils.addStateModel.getLocationId());
        // The ismMyTicket extra opens Main directly on MyTicketFragment.
        MainActivity myListings = main(new Intent().putExtra("ismMyTicket", true));
        assertTrue(myListings.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof MyTicketFragment);
    }

    @Test
    public void backClosesDrawerThenReturnsToListingsThenClosesPanelsThenAsksToExit() throws Exception {
        logIn();
        MainActivity main = main(new Intent());
        // The DrawerLayout is the first child of the content view; it is opened without animation
        // so it is fully open at once.
        DrawerLayout drawer = (DrawerLayout) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        drawer.openDrawer(Gravity.RIGHT, false);
        main.onBackPressed();
        // The first back press only closes the drawer. The idle runs the close's scheduled work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // no frames are drawn here: let the closing slide finish
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        tab(main, R.id.navigationFavorites);
        // From another tab, back returns to the filter fragment instead of leaving.
        main.onBackPressed();
        Backend.idleFor(50);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof RealStateFilterFragment);
        Backend.idleFor(200);
        // RealStateFilterFragment.binding is static. With the price filter panel open, back closes
        // it and the activity stays open.
        RealStateFilterFragment.binding.rootFilterPrice.setVisibility(View.VISIBLE);
        main.onBackPressed();
        assertEquals(View.GONE, RealStateFilterFragment.binding.rootFilterPrice.getVisibility());
        assertFalse(main.isFinishing());
        // With nothing left to close, back shows the exit dialog, and its submit finishes the
        // activity.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btn_submit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsMenuShowsTheUserOpensScreensSwitchesNightModeSharesAndLogsOut() throws Exception {
        logIn();
        MainActivity main = main(new Intent());
        tab(main, R.id.navigationSetting);
        assertEquals("علی رضایی", ((TextView) main.findViewById(R.id.txtFulName)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.btn_Login).getVisibility());
        // Each button must start its screen, checked in pairs by index, so both arrays must keep
        // the same length and order.
        int[] buttons = {R.id.btn_MyFavorites, R.id.btn_My_Ticket, R.id.btn_show_profile, R.id.btn_AboutUs};
        Class<?>[] screens = {MyFavoritesActivity.class, MyTicketActivity.class, ProfileActivity.class, AboutUsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            awaitStarted(main, screens[i]);
        }
        main.findViewById(R.id.btn_ShareApp).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must carry the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.quaviren.zanjab"));
        // The night switch recreates every live activity (a posted job): checked without running the looper again.
        main.findViewById(R.id.day_night_switch).performClick();
        try {
            assertTrue(ZanjabApplication.getBooleanPref(app, "isNight"));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // Reset in finally so that a failed check does not leave night mode on for later
            // tests.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // as the app starts without "isNight"
        }
        // Logging out clears the saved login, finishes this MainActivity and starts a new one.
        main.findViewById(R.id.btn_ExitUser).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertFalse(ZanjabUtils.getSavedUser(app).isLogin());
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutSettingsMenuOffersLogin() {
        MainActivity main = main(new Intent());
        tab(main, R.id.navigationSetting);
        // Logged out, the exit button is hidden. Both login and favourites lead to LoginActivity,
        // and favourites also shows the login-first toast.
        assertEquals(View.GONE, main.findViewById(R.id.btn_ExitUser).getVisibility());
        main.findViewById(R.id.btn_Login).performClick();
        awaitStarted(main, LoginActivity.class);
        main.findViewById(R.id.btn_MyFavorites).performClick();
        awaitStarted(main, LoginActivity.class);
        assertEquals(LOGIN_FIRST, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Makes the backend serve a version 10 update of the given type and direct link, builds a new
     * MainActivity into main[0], and waits for a dialog newer than the latest one. The array hands
     * the activity back as well as the dialog. The link is placed in the JSON without escaping, so
     * it must not contain quotes.
     */
    private Dialog updateDialog(MainActivity[] main, int type, String link) {
        backend.setUpdate(JsonParser.parseString("{\"version\":10,\"type\":" + type + ",\"message\":\"نسخه ۱۰\",\"link\":\""
                + link + "\",\"data\":{\"googleplay\":\"https://play.google.com/store/apps/details?id=com.quaviren.zanjab\","
                + "\"bazar\":\"https://cafebazaar.ir/app/com.quaviren.zanjab\"}}").getAsJsonObject());
        Dialog before = ShadowDialog.getLatestDialog();
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = awaitDialog(before);
        assertEquals("نسخه ۱۰", ((TextView) dialog.findViewById(R.id.txt_content)).getText().toString());
        return dialog;
    }

    @Test
    public void noUpdateDialogForTheSameVersion() {
        main(new Intent());
        // With the update answer as reset left, no dialog of any kind appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndTheStoreButtonsOpenTheirLinks() {
        MainActivity[] main = new MainActivity[1];
        Dialog dialog = updateDialog(main, 1, "");
        // An empty link hides the direct download button, and type 1 ignores back.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_direct_download).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Each store button opens its link from the answer's data object with ACTION_VIEW.
        dialog.findViewById(R.id.btn_bazzar).performClick();
        Intent store = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://cafebazaar.ir/app/com.quaviren.zanjab", store.getDataString());
        // Each updateDialog call builds a fresh MainActivity, so main[0] moves on. Type 0 can be
        // dismissed with back.
        Dialog optional = updateDialog(main, 0, "");
        optional.findViewById(R.id.btn_play_store).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.quaviren.zanjab",
                shadowOf(main[0]).getNextStartedActivity().getDataString());
        optional = updateDialog(main, 0, "");
        optional.onBackPressed();
        assertFalse(optional.isShowing());
    }

    /** With the storage permission held, the forced update's direct download: its request id. */
    private long download(MainActivity[] main, String link) {
        // With storage granted, the click goes straight to DownloadManager. There must be exactly
        // one request, its URI must equal the link, and its id is read from AppState.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        updateDialog(main, 1, link).findViewById(R.id.btn_direct_download).performClick();
        Backend.idleFor(50);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        long id = AppState.getDownloadId();
        assertEquals(link, shadowOf(shadowOf(manager).getRequest(id)).getUri().toString());
        return id;
    }

    @Test
    public void directDownloadAsksForStorageThenDownloadsShowsProgressAndInstalls() {
        MainActivity[] main = new MainActivity[1];
        String link = backend.getBaseUrl() + "files/1/house1.png";
        updateDialog(main, 1, link).findViewById(R.id.btn_direct_download).performClick();
        // Without storage permission, the first click only requests it with code 2000.
        assertEquals(2000, shadowOf(main[0]).getLastRequestedPermission().requestCode);
        // download builds a new MainActivity into main[0]; the progress fragment is looked up on
        // that one.
        long id = download(main, link);
        Fragment progress = main[0].getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        assertNotNull(progress);
        assertTrue(progress.isAdded());
        // Installs are allowed here. The completion broadcast carrying the request id removes the
        // progress fragment and opens the file with ACTION_VIEW through the app's FileProvider
        // authority.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Backend.idleFor(50);
        assertFalse(progress.isAdded());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.quaviren.zanjab.fileProvider.GenericFileProvider", install.getData().getAuthority());
    }

    @Test
    public void completedDownloadOpensTheUnknownAppsSettingsWhenInstallsAreNotAllowed() {
        long id = download(new MainActivity[1], backend.getBaseUrl() + "files/1/house1.png");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false); // a device's default (the shadow keeps it across tests)
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Backend.idleFor(50);
        Intent settings = shadowOf(app).getNextStartedActivity();
        // The package's page for unknown app sources opens instead of an installer.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:com.quaviren.zanjab", settings.getDataString());
    }

    @Test
    public void savedNightModeIsAppliedAtStart() throws Exception {
        savedLocation();
        ZanjabApplication.setBooleanPref(app, "isNight", true);
        // A new process: no live activities (earlier tests leave theirs in AppCompat's static list), then the app's own start.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        try {
            // The application's onCreate is run again so its start-up reads the saved flag. The
            // splash built afterwards must then have a night configuration.
            app.onCreate();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(Configuration.UI_MODE_NIGHT_YES, splash.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } finally {
            // Reset because the night mode is static and would carry into later tests.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Test
    public void testActivityOpensItsScreen() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Only checks that the layout inflates with its sliding panel.
        assertTrue(test.findViewById(R.id.sliding_layout) instanceof SlidingUpPanelLayout);
    }

    @Test
    public void userFetchErrorAtStartShowsTheNetworkError() {
        savedLocation();
        ZanjabUtils.saveUser(app, new Gson().fromJson("{\"id\":99,\"first_name\":\"x\"}", DataUser.class)); // unknown to the server
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View netError = splash.findViewById(R.id.net_error);
        // Failing to fetch the saved user gives the same error screen as having no server.
        Backend.await(() -> netError.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.rootLogo).getVisibility());
    }

    @Test
    public void firstRunsWithoutLocationsShowAnEmptyPickerAndTheNextStartLoadsThemOnItsOwnScreen() throws Exception {
        Dialog empty = null;
        try {
            for (String url : new String[]{"http://127.0.0.1:1/api/v1/", backend.getBaseUrl() + "gone/"}) { // no server, no body
                System.setProperty("zanjab.api.url", url);
                setStatic(ApiClient.class, "service", null);
                ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
                // Each pass waits for a dialog other than the previous pass's, and both passes
                // show an empty list.
                empty = awaitDialog(empty);
                assertEquals(0, ((ListView) empty.findViewById(R.id.dialog_list)).getAdapter().getCount());
                splash.pause().stop().destroy();
            }
        } finally {
            System.setProperty("zanjab.api.url", backend.getBaseUrl());
            setStatic(ApiClient.class, "service", null);
        }
        // With the server back, a new splash shows three provinces. The dialog's base context must
        // be this new splash, not an earlier one.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog provinces = awaitDialog(empty);
        assertEquals(3, ((ListView) provinces.findViewById(R.id.dialog_list)).getAdapter().getCount());
        assertEquals(splash, ((ContextWrapper) provinces.getContext()).getBaseContext());
    }

    @Test
    public void completedDownloadInstallsOnAndroid81() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache"); // it keeps a test's files folder for the next
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        long id = download(new MainActivity[1], backend.getBaseUrl() + "files/1/house1.png");
        // The real SDK level is saved so the finally block can restore it.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1); // an Android 8.1 device
        try {
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            Backend.idleFor(50);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            ((Map<?, ?>) roots.get(null)).clear();
        }
        Intent install = shadowOf(app).getNextStartedActivity();
        // At this SDK level the install intent uses ACTION_INSTALL_PACKAGE, while the other
        // download tests, at the default level, see ACTION_VIEW.
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("com.quaviren.zanjab.fileProvider.GenericFileProvider", install.getData().getAuthority());
    }
}

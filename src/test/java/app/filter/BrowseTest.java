/*
 * Robolectric tests of Main's listings tab and the screens it opens, run against the backend that
 * Backend.ensureStarted returns and reset before each test. Each test reaches the fragment's views
 * through the static RealStateFilterFragment.binding, acts by clicking views or dialog items, and
 * then blocks in Backend.await until the list settles at an expected count, because replies arrive
 * off the main thread. Screens that Main starts are not run by Robolectric on their own: a test
 * builds each one from the recorded intent, drives it, and then hands its result back to Main with
 * receiveResult. Listing ids, titles and prices are read back from the backend, so assertions
 * follow its seed data rather than fixed strings.
 */
package app.filter;

import android.Manifest;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.activity.DetailRealStateActivity;
import com.quaviren.zanjab.activity.LoginActivity;
import com.quaviren.zanjab.activity.MainActivity;
import com.quaviren.zanjab.activity.MainMapActivity;
import com.quaviren.zanjab.activity.MoreFilterActivity;
import com.quaviren.zanjab.activity.SearchActivity;
import com.quaviren.zanjab.model.MainFilterModel;
import com.quaviren.zanjab.utils.PriceFormatter;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.network.ApiClient;
import app.network.ApiService;
import standin.backend.StandInBackend;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main's listings tab and the screens it opens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Reset in setUp. Tests change listings on it directly through property(id), and the screens
     * see those edits on their next reload.
     */
    private StandInBackend backend;
    /**
     * Called synchronously with execute() to create listings, log in and read favourites, without
     * going through the screens.
     */
    private ApiService api;
    private MainActivity main;

    /**
     * Runs before each test. The filter model, the chip items and the user prefs are static or
     * process-wide, so they outlive activities; without clearing them, one test's filters or login
     * would carry into the next.
     */
    @Before
    public void setUp() throws Exception {
        backend = Backend.ensureStarted();
        backend.reset();
        api = ApiClient.getService();
        ZanjabUtils.mainFilterModel = new MainFilterModel();
        ZanjabUtils.items.clear();
        ZanjabUtils.clearUserPrefs(RuntimeEnvironment.getApplication());
        // The location chosen at first run: the province of Tehran (id 1), with all its cities.
        ZanjabApplication.setIntPref(RuntimeEnvironment.getApplication(), "stateIdDefaults", 1);
        ZanjabApplication.setStringPref(RuntimeEnvironment.getApplication(), "stateNameDefaults", "تهران");
        ZanjabApplication.setIntPref(RuntimeEnvironment.getApplication(), "cityIdDefaults", 1);
    }

    /**
     * Builds Main through create, start and resume, then waits for the three listings the reset
     * backend shows in Tehran. Tests that publish listings first build Main themselves and wait
     * for their own count.
     */
    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        loaded(3);
    }

    private static int count() {
        // Position 0 of mainList is the featured header, so the listing count is the adapter size
        // minus one. With only the header present it is 0.
        return RealStateFilterFragment.binding.mainList.getAdapter().getItemCount() - 1;
    }

    /** Waits for the list to settle with n listings (the header not counted). */
    private static void loaded(int n) {
        // Requiring the progressbar to be gone means a count reached mid-load is not treated as
        // settled. For example, loaded(0) would otherwise pass on the list that a reload clears
        // before its reply arrives.
        Backend.await(() -> count() == n && RealStateFilterFragment.binding.progressbar.getVisibility() == View.GONE);
    }

    private static View holder(RecyclerView list, int position) {
        // RecyclerView creates holders only for rows laid out near the screen. So it scrolls
        // first, then waits until the holder for that adapter position exists.
        list.scrollToPosition(position);
        Backend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String firstTitle() {
        // Position 1 is the first listing after the header. Its txtTime view holds the text that
        // the tests compare with a listing's title.
        return ((TextView) holder(RealStateFilterFragment.binding.mainList, 1).findViewById(R.id.txtTime)).getText().toString();
    }

    private String title(int id) {
        // Reads the title field of the listing's JSON on the backend, so expectations follow the
        // seed data.
        return backend.property(id).get("title").getAsString();
    }

    private static void click(int id) {
        // Looks the view up under the fragment's root, so ids from the filter panels and the
        // toolbar both resolve.
        RealStateFilterFragment.binding.getRoot().findViewById(id).performClick();
    }

    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void pick(String name) {
        // Dialogs can appear after a reply, so it waits for one to show before reading its list.
        // It clicks every entry equal to name; when nothing matches, nothing is clicked.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView list = (ListView) dialogView(R.id.dialog_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(name)) list.performItemClick(null, i, i);
        }
    }

    private void favourite() {
        // Resetting first makes the await wait for the toast of this click, which appears once the
        // server replies, rather than an earlier one.
        ShadowToast.reset();
        holder(RealStateFilterFragment.binding.mainList, 1).findViewById(R.id.btnSave).performClick();
        Backend.await(() -> ShadowToast.getLatestToast() != null);
    }

    /** Publishes n more listings in Tehran, ids from first on. */
    private void publish(int n, int first) throws Exception {
        for (int i = 0; i < n; i++) {
            // Code "1" marks a created listing. Afterwards the listing is set to publish on the
            // backend so the browse list includes it. The caller must pass as first the id the
            // backend gives the next listing; after a reset that is 7.
            assertEquals("1", api.createProperty("آگهی " + i, "", 1, 1, 1, 11, "تهران", 15, "35.7", "51.4", "", "0", "",
                    new ArrayList<>(), 1, 1, 0, 1, 100, 100, "0", "1000", 1400).execute().body().getCode());
            backend.property(first + i).addProperty("status", "publish");
        }
    }

    @Test
    public void listLoadsPagesRefreshesAndOpensCards() throws Exception {
        // Eleven more published listings in Tehran: 14 in all, so two pages of 10.
        publish(11, 7);
        // Main is built only after publishing, so its first load already sees all 14 listings.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RealStateFilterFragment fragment = (RealStateFilterFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        loaded(10);
        // The featured header lists the two featured listings.
        RecyclerView banner = holder(RealStateFilterFragment.binding.mainList, 0).findViewById(R.id.mainBannerList);
        Backend.await(() -> banner.getAdapter().getItemCount() == 2);

        RecyclerView list = RealStateFilterFragment.binding.mainList;
        // A scroll of 20000 px goes far past the last row, which makes the list fetch page 2: 10 +
        // 4 gives 14.
        list.scrollBy(0, 20000);
        loaded(14);
        // The second scroll asks for page 3. There are no more listings, so the reply is empty.
        list.scrollBy(0, 20000);
        // Page 3 came back empty: the list stays.
        Backend.await(() -> fragment.page == 3 && RealStateFilterFragment.binding.progressbar.getVisibility() == View.GONE);
        assertEquals(14, count());

        // Pull to refresh starts again from page 1 with the shimmer.
        SwipeRefreshLayout swipe = RealStateFilterFragment.binding.mainSwipe;
        // SwipeRefreshLayout has no public call that runs its refresh listener. The private field
        // is read to invoke the fragment's handler, as a pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // These are checked before any wait: the refresh shows the shimmer and empties the list at
        // once, before page 1 comes back.
        assertEquals(View.VISIBLE, RealStateFilterFragment.binding.shimmerSeasonRecycler.getVisibility());
        assertEquals(0, count());
        loaded(10);
        assertEquals(View.GONE, RealStateFilterFragment.binding.shimmerSeasonRecycler.getVisibility());

        // A card opens its detail; the heart sends a logged-out user to login.
        ShadowActivity shadow = shadowOf(main);
        holder(list, 1).performClick();
        // getNextStartedActivity removes the intent it returns. The listing id is kept for the
        // favourite checks below.
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(DetailRealStateActivity.class.getName(), detail.getComponent().getClassName());
        int id = detail.getIntExtra("id", 0);
        // setUp cleared the saved user, so the heart starts login instead of calling the server.
        holder(list, 1).findViewById(R.id.btnSave).performClick();
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Logged in, the heart adds the favourite on the server, then removes it.
        ZanjabUtils.saveUser(main, api.login("ali@example.com", "secret123").execute().body().getData().get(0));
        // Each call toggles the heart on the same first card. The server is asked directly after
        // each toggle, with the same arguments, and reads back 1 and then 0.
        favourite();
        assertEquals("1", api.getFavoriteProperty(1, id).execute().body().getData().get(0).getIsFavorite());
        favourite();
        assertEquals("0", api.getFavoriteProperty(1, id).execute().body().getData().get(0).getIsFavorite());
    }

    @Test
    public void aReloadedListOfTheSameLengthPagesAgain() throws Exception {
        publish(7, 7); // 10 in all: one page, and the second comes back empty
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        loaded(10);
        RealStateFilterFragment fragment = (RealStateFilterFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // The scroll asks for page 2, which comes back empty because all 10 listings fit on page
        // 1.
        RealStateFilterFragment.binding.mainList.scrollBy(0, 20000);
        Backend.await(() -> fragment.page == 2 && RealStateFilterFragment.binding.progressbar.getVisibility() == View.GONE);
        // Two more published listings, ids 14 and 15, which makes 12 in all.
        publish(2, 14);
        // Clearing the filters reloads from page 1. That gives 10 rows again, the same length as
        // when page 2 was last asked for, so a guard that asks once per item count must still ask
        // again. The final scroll has to bring page 2 with 2 more rows, 12 in all.
        click(R.id.btnFilterCleare2);
        loaded(10);
        RealStateFilterFragment.binding.mainList.scrollBy(0, 20000);
        loaded(12);
    }

    @Test
    public void filterPanelsSortAndClearChangeTheList() {
        startMain();
        // Sort: the server orders by price or date.
        click(R.id.btnSort);
        // The option is in the sort dialog. Its reply reorders the list, and listing 2 coming
        // first shows it is the cheapest.
        dialogView(R.id.btnSortMinPrice).performClick();
        loaded(3);
        assertEquals(title(2), firstTitle());
        click(R.id.btnSort);
        dialogView(R.id.btnSortMaxPrice).performClick();
        loaded(3);
        assertEquals(title(3), firstTitle());
        click(R.id.btnSort);
        // Sorting by oldest also puts listing 3 first, so both assertions read title(3).
        dialogView(R.id.btnSortOld).performClick();
        loaded(3);
        assertEquals(title(3), firstTitle());

        // Category panel: villas only.
        click(R.id.filterType);
        assertEquals(View.VISIBLE, RealStateFilterFragment.binding.rootFilterType.getVisibility());
        // Position 1 of the category grid. Tapping its title selects it, and the accept button
        // below applies it.
        holder(RealStateFilterFragment.binding.rvCategory, 1).findViewById(R.id.txtTitle).performClick();
        click(R.id.btn_filter_category_accept);
        assertEquals(View.GONE, RealStateFilterFragment.binding.rootFilterType.getVisibility());
        loaded(1);
        assertEquals(title(3), firstTitle());
        // Resets the filters so the next panel starts from all three listings.
        click(R.id.btnFilterCleare2);
        loaded(3);

        // Rent only, then a rent bound nothing meets: the empty result says so.
        click(R.id.filterSell);
        // The radio button is checked in code, and the accept click applies it as a tap would.
        RealStateFilterFragment.binding.rbFilterMortgage.setChecked(true);
        click(R.id.btn_filter_type_accept);
        loaded(1);
        click(R.id.filterPrice);
        assertEquals(View.VISIBLE, RealStateFilterFragment.binding.rootFilterPriceMRent.getVisibility());
        RealStateFilterFragment.binding.edtFilterMaxRent.setText("1");
        // Typing 1 shows 1000000 formatted with the currency word. So the rent field is scaled by
        // a million before it is shown, and presumably before it is sent.
        assertEquals(new PriceFormatter().format("1000000") + "تومان", RealStateFilterFragment.binding.txtPersianRent.getText().toString());
        // Reset so the latest toast is the one this reply raises.
        ShadowToast.reset();
        click(R.id.btnFilterPriceAccept);
        loaded(0);
        assertEquals("آگهی با این مشخصات پیدا نشد", ShadowToast.getTextOfLatestToast());

        // Sale after the rent bound: the rent bounds go; then a maximum price, negotiable (price 0) or fixed price.
        click(R.id.filterSell);
        RealStateFilterFragment.binding.rbFilterSell.setChecked(true);
        click(R.id.btn_filter_type_accept);
        loaded(2);
        // Switching to sale clears the rent bound that was set above.
        assertEquals("", RealStateFilterFragment.binding.edtFilterMaxRent.getText().toString());
        click(R.id.filterPrice);
        // A maximum of 20000 leaves one of the two sale listings, listing 1.
        RealStateFilterFragment.binding.edtFilterMaxPrice.setText("20000");
        click(R.id.btnFilterPriceAccept);
        loaded(1);
        assertEquals(title(1), firstTitle());
        // The price is changed on the backend. The next reload reads it, which makes listing 3 the
        // negotiable one.
        backend.property(3).addProperty("price", "0");
        click(R.id.filterPrice);
        // The maximum is cleared so that only the negotiable box narrows the list.
        RealStateFilterFragment.binding.edtFilterMaxPrice.setText("");
        RealStateFilterFragment.binding.chTavafoghi.setChecked(true);
        click(R.id.btnFilterPriceAccept);
        loaded(1);
        assertEquals(title(3), firstTitle());
        click(R.id.filterPrice);
        RealStateFilterFragment.binding.chTavafoghi.setChecked(false);
        // Swapping the negotiable box for the fixed-price box brings back listing 1, whose price
        // is not 0.
        RealStateFilterFragment.binding.chTMinPrice.setChecked(true);
        click(R.id.btnFilterPriceAccept);
        loaded(1);
        assertEquals(title(1), firstTitle());
        click(R.id.filterPrice);
        // The clear button inside the price panel drops every filter and brings back all three
        // listings.
        click(R.id.btnFilterCleare);
        loaded(3);
    }

    @Test
    public void locationSearchSavesThePlaceAndReloads() {
        startMain();
        // The toolbar search field starts SearchActivity for a result, and the request is read
        // from Main's shadow.
        RealStateFilterFragment.binding.toolbarMain.txtSearch.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), request.intent.getComponent().getClassName());

        // Robolectric records the start but does not run the activity, so it is built here from
        // the recorded intent.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, request.intent).setup().get();
        TextView state = search.findViewById(R.id.txtState);
        // The province name comes from the prefs written in setUp. It is loaded asynchronously, so
        // the test waits for it.
        Backend.await(() -> state.getText().toString().equals("تهران"));
        search.findViewById(R.id.btnState).performClick();
        pick("اصفهان");
        View city = search.findViewById(R.id.btnCity);
        Backend.await(() -> city.getVisibility() == View.VISIBLE);
        // The city list comes after the warning that the default province changes.
        city.performClick();
        // Accepts the warning about changing the default province. The city list opens only after
        // that.
        dialogView(R.id.btnAccept).performClick();
        pick("اصفهان");
        assertEquals("اصفهان", ((TextView) search.findViewById(R.id.txtCity)).getText().toString());
        search.findViewById(R.id.btnAccept).performClick();
        assertTrue(search.isFinishing());
        // Accepting writes the new city and province ids to the prefs before the screen finishes.
        assertEquals(21, ZanjabApplication.getIntPref(search, "cityIdDefaults"));
        assertEquals(2, ZanjabApplication.getIntPref(search, "stateIdDefaults"));

        // Hands SearchActivity's result code and intent to Main as if it had returned, which makes
        // the fragment reload for the new place.
        shadowOf(main).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        loaded(1);
        assertEquals(title(4), firstTitle());
        // The toolbar shows the chosen names joined with " - ".
        assertEquals("اصفهان - اصفهان", RealStateFilterFragment.binding.toolbarMain.txtSearch.getText().toString());
    }

    @Test
    public void moreFiltersReturnAndTheChipsShowThem() {
        startMain();
        // The button starts MoreFilterActivity for a result, read below from Main's shadow.
        click(R.id.btnMoreFilter);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MoreFilterActivity.class.getName(), request.intent.getComponent().getClassName());

        MoreFilterActivity more = Robolectric.buildActivity(MoreFilterActivity.class, request.intent).setup().get();
        // Position 2 of the bedroom grid, the two-bed option that the comment below relies on.
        holder(more.findViewById(R.id.rvBed), 2).findViewById(R.id.txtTitle).performClick();
        // "انباری" (202), second of the facilities grid.
        holder(more.findViewById(R.id.rvEmkanat), 1).findViewById(R.id.txtTitle).performClick();
        more.findViewById(R.id.btnMetraj).performClick();
        NumberPicker min = (NumberPicker) dialogView(R.id.stringChooser);
        ShadowNumberPicker picker = shadowOf(min);
        // NumberPicker.setValue does not notify the listener, so the listener is called directly.
        // Here the minimum moves from index 0 to index 3.
        picker.getOnValueChangeListener().onValueChange(min, 0, 3);
        dialogView(R.id.btnAccept).performClick();
        ((android.widget.CompoundButton) more.findViewById(R.id.chIsPickture)).setChecked(true);
        more.findViewById(R.id.btnAccept).performClick();
        // 1200 is the result code this screen sets on accept. The same code is passed back to Main
        // below.
        assertEquals(1200, shadowOf(more).getResultCode());

        shadowOf(main).receiveResult(request.intent, 1200, shadowOf(more).getResultIntent());
        // Two beds, at least 90 m², a storeroom and a picture: only listing 1.
        loaded(1);
        assertEquals(title(1), firstTitle());
        RecyclerView chips = RealStateFilterFragment.binding.mainFilterList;
        assertEquals(View.VISIBLE, chips.getVisibility());
        // The chip list has one row for each entry in ZanjabUtils.items, and its rows follow that
        // list's order, as the indexOf lookup below relies on.
        assertEquals(ZanjabUtils.items.size(), chips.getAdapter().getItemCount());
        assertTrue(ZanjabUtils.items.contains("خواب") && ZanjabUtils.items.contains("متراژ") && ZanjabUtils.items.contains("عکس دار"));
        assertEquals("خواب", ((TextView) holder(chips, ZanjabUtils.items.indexOf("خواب")).findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void nearbyMapDrawerAndMapButton() {
        startMain();
        // The drawer button opens Main's drawer (it slides open as the view is drawn).
        DrawerLayout drawer = RealStateFilterFragment.mainBinding.drawer;
        AtomicReference<Integer> state = new AtomicReference<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state.set(newState);
            }
        });
        RealStateFilterFragment.binding.toolbarMain.btnDrawer.performClick();
        // The drawer animates open, so either the open state or the settling state counts as
        // opened.
        assertTrue(drawer.isDrawerOpen(GravityCompat.END) || state.get() == DrawerLayout.STATE_SETTLING);
        RealStateFilterFragment.binding.toolbarMain.btnMap.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainMapActivity.class.getName(), intent.getComponent().getClassName());

        // The device stands at listing 1 in Tehran.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.7575);
        here.setLongitude(51.41);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);

        MainMapActivity map = Robolectric.buildActivity(MainMapActivity.class, intent).setup().get();
        MapView mapView = map.findViewById(R.id.mapView);
        AtomicReference<MapboxMap> mapboxMap = new AtomicReference<>();
        mapView.getMapAsync(mapboxMap::set);
        // Waits for the map to load and for its camera to centre on the simulated fix.
        Backend.await(() -> mapboxMap.get() != null && mapboxMap.get().getCameraPosition().target.getLatitude() == 35.7575);
        View card = map.findViewById(R.id.itemMain);
        // The card is hidden so that a later VISIBLE can come only from the marker tap.
        card.setVisibility(View.GONE);

        // A drag ends a move: the listings within 10 km of the centre come as markers (1 and 6).
        touch(mapView, MotionEvent.ACTION_DOWN, 100, 100);
        touch(mapView, MotionEvent.ACTION_MOVE, 160, 160);
        touch(mapView, MotionEvent.ACTION_UP, 160, 160);
        // Two markers are listings 1 and 6. The check that follows shows that the drag really
        // moved the camera.
        Backend.await(() -> mapboxMap.get().getMarkers().size() == 2);
        assertTrue(mapboxMap.get().getCameraPosition().target.getLatitude() != 35.7575);

        // Marker order is not fixed, so the marker at listing 1's latitude is chosen by position.
        Marker marker = mapboxMap.get().getMarkers().get(0).getPosition().getLatitude() == 35.7575
                ? mapboxMap.get().getMarkers().get(0) : mapboxMap.get().getMarkers().get(1);
        // Converts the marker's map position to pixels in the view, so the tap lands on it.
        PointF point = mapboxMap.get().getProjection().toScreenLocation(marker.getPosition());
        touch(mapView, MotionEvent.ACTION_DOWN, point.x, point.y);
        touch(mapView, MotionEvent.ACTION_UP, point.x, point.y);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(title(1), ((TextView) card.findViewById(R.id.txtTime)).getText().toString());
        card.performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(DetailRealStateActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));

        map.findViewById(R.id.btn_my_location).performClick();
        // The my-location button recentres the camera on the fix, compared here within a tolerance
        // of 1e-9 degrees.
        assertEquals(35.7575, mapboxMap.get().getCameraPosition().target.getLatitude(), 1e-9);
        // The first back press closes the card. The second one finishes the activity.
        map.onBackPressed();
        assertEquals(View.GONE, card.getVisibility());
        map.onBackPressed();
        assertTrue(map.isFinishing());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and meta state is 0. Each call sends one event to
        // the view's touch handling.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    @Test
    public void theFirstAreaOptionsAreBounds() {
        // Built without an intent, so the screen starts with no filters carried in.
        MoreFilterActivity more = Robolectric.buildActivity(MoreFilterActivity.class).setup().get();
        more.findViewById(R.id.btnMetraj).performClick();
        for (int id : new int[]{R.id.stringChooser, R.id.stringChooser2}) { // 50 m² at least, 60 m² at most
            NumberPicker chooser = (NumberPicker) dialogView(id);
            // Moves each picker from index 0 to index 1, which the assertions show are 50 and 60.
            shadowOf(chooser).getOnValueChangeListener().onValueChange(chooser, 0, 1);
        }
        dialogView(R.id.btnAccept).performClick();
        more.findViewById(R.id.btnAccept).performClick();
        assertEquals("50", shadowOf(more).getResultIntent().getStringExtra("min_squre"));
        assertEquals("60", shadowOf(more).getResultIntent().getStringExtra("max_squre"));
    }
}

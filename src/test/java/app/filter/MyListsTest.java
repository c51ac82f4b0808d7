/*
 * Robolectric tests of the favourites screen, the my-listings screen and a listing's options, run
 * against a backend that is reset before each test. Each test logs a user in through the API and
 * saves that user locally, so the screens load that user's lists. It then reaches the list
 * fragment inside the activity and waits with Backend.await for adapter counts or view states,
 * because replies arrive off the main thread. Afterwards the server's data is read back through
 * the API or the backend, so the checks cover both the screen and the stored result of each
 * action.
 */
package app.filter;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaviren.zanjab.R;
import com.quaviren.zanjab.activity.DetailRealStateActivity;
import com.quaviren.zanjab.activity.MyFavoritesActivity;
import com.quaviren.zanjab.activity.MyTicketActivity;
import com.quaviren.zanjab.activity.addTiket.AddTicket_1_Activity;
import com.quaviren.zanjab.model.user.DataUser;
import com.quaviren.zanjab.utils.ZanjabUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;
import standin.backend.StandInBackend;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The favourites and my-listings lists and the options of a listing, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInBackend backend;
    private ApiService api;

    /**
     * Runs before each test, so listing ids, favourites and users start from the same seed.
     */
    @Before
    public void setUp() throws Exception {
        backend = Backend.ensureStarted();
        backend.reset();
        api = ApiClient.getService();
    }

    private DataUser login(String user, String password) throws Exception {
        // Logs in through the API, then saves the user where the screens look for the current
        // user.
        DataUser u = api.login(user, password).execute().body().getData().get(0);
        ZanjabUtils.saveUser(app, u);
        return u;
    }

    /** Adds n listings of the user (ids from 7 on), for paging. */
    private void addListings(int n, int user) throws Exception {
        // Creates n listings owned by the user, who is passed as both user arguments. They are not
        // set to publish. New ids start at 7 only right after a reset.
        for (int i = 0; i < n; i++) {
            assertEquals("1", api.createProperty("آگهی " + i, "", 1, user, user, 11, "تهران", 15, "35.7", "51.4", "", "0", "",
                    new ArrayList<>(), 1, 1, 0, 1, 100, 100, "0", "1000", 1400).execute().body().getCode());
        }
    }

    private static View row(RecyclerView list, int position) {
        // Holders exist only for rows laid out near the screen, so it scrolls to the row and waits
        // for its holder.
        list.scrollToPosition(position);
        Backend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void refresh(SwipeRefreshLayout swipe) throws Exception {
        // SwipeRefreshLayout has no public call that fires its listener, so the private field is
        // read to run the fragment's refresh handler directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private static String toast() {
        // Waits for any toast. Callers reset ShadowToast first so that an earlier toast does not
        // satisfy the wait.
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void option(int id) {
        // Clicks a view in the dialog shown most recently, such as an options sheet or a
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void favouritesPageRefreshRemoveAndOpen() throws Exception {
        addListings(11, 1);
        // Listings 7 to 17 become favourites of user 2, the account logged in next.
        for (int id = 7; id <= 17; id++) api.addFavorite(id, 2).execute();
        login("sara@example.com", "sara2024");
        AppCompatActivity activity = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        RealStateListFragment f = (RealStateListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        RecyclerView list = f.binding.mainList;
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 20000);
        // Page 2 brings 3 more rows, 13 in all.
        Backend.await(() -> list.getAdapter().getItemCount() == 13);
        // The third page is empty: the list stays as it is.
        list.scrollBy(0, 20000);
        Backend.await(() -> f.page == 3 && f.binding.progressbar.getVisibility() == View.GONE);
        assertEquals(13, list.getAdapter().getItemCount());
        // An empty later page keeps the rows and does not show the empty message.
        assertEquals(View.GONE, f.binding.txtEmpty.getVisibility());

        refresh(f.binding.mainSwipe);
        // Checked at once: the refresh shows the shimmer before page 1 comes back.
        assertEquals(View.VISIBLE, f.binding.shimmerSeasonRecycler.getVisibility());
        Backend.await(() -> list.getAdapter().getItemCount() == 10 && f.binding.shimmerSeasonRecycler.getVisibility() == View.GONE);

        row(list, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailRealStateActivity.class.getName(), detail.getComponent().getClassName());
        int id = detail.getIntExtra("id", 0);
        List<String> titles = new ArrayList<>();
        // Titles of the first 10 rows, recorded before removal so the remaining order can be
        // compared.
        for (int i = 0; i < 10; i++) titles.add(text(row(list, i), R.id.txtTime));
        // The top row, the row that moved up into its place, then the last row.
        for (int position : new int[]{0, 0, 7}) {
            ShadowToast.reset();
            // On this screen, un-hearting removes the row from the list as well as from the
            // server.
            row(list, position).findViewById(R.id.btnSave).performClick();
            assertEquals("از نشان شده ها حذف شد", toast());
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) shown.add(text(row(list, i), R.id.txtTime));
        // After two removals at position 0, positions 0 to 7 hold titles 2 to 9. Position 7 then
        // removes title 9, which leaves titles 2 to 8, that is subList(2, 9).
        assertEquals(titles.subList(2, 9), shown);
        // 13 favourites minus 3 removed leaves 10 on the server.
        assertEquals(10, api.listFavorites(100, 2, 2).execute().body().getData().size());
        // The opened listing was the top row, the first one removed.
        assertEquals("0", api.getFavoriteProperty(2, id).execute().body().getData().get(0).getIsFavorite());

        f.binding.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesEmptyAndServerError() throws Exception {
        login("ali@example.com", "secret123");
        // Removes this favourite through the delete-by-URL call, so the screen opens to an empty
        // result.
        api.deleteFavoriteByUrl("favorites/2?user_id=1").execute();
        AppCompatActivity empty = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        RealStateListFragment f = (RealStateListFragment) empty.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        Backend.await(() -> f.binding.txtEmpty.getVisibility() == View.VISIBLE);
        // An empty result hides the list and shows the message instead.
        assertEquals(View.GONE, f.binding.mainList.getVisibility());

        // A listing the server cannot show makes the list reply fail (HTTP 500).
        login("sara@example.com", "sara2024");
        // Per the comment above, this listing makes the server's list reply fail, so the screen
        // sees an error rather than data.
        backend.property(1).addProperty("updated_at", "broken");
        AppCompatActivity failed = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        RealStateListFragment g = (RealStateListFragment) failed.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        Backend.await(() -> g.binding.progressbar.getVisibility() == View.GONE);
        // A failed reply shows the empty message with no rows.
        assertEquals(View.VISIBLE, g.binding.txtEmpty.getVisibility());
        assertEquals(0, g.binding.mainList.getAdapter().getItemCount());
    }

    @Test
    public void myListingsStatusOptionsAndFavourite() throws Exception {
        backend.property(5).addProperty("status", "reject");
        // The reason given with the rejection, which the info button shows below.
        backend.property(5).addProperty("reject_reason", "تصویر نامناسب");
        login("ali@example.com", "secret123");
        AppCompatActivity activity = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        MyTicketFragment f = (MyTicketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        RecyclerView list = f.binding.mainList;
        // Newest first: 6 (draft), 1, 5 (rejected), 3.
        Backend.await(() -> list.getAdapter().getItemCount() == 4);
        // The rows show status labels for pending, approved and rejected, in the order given
        // above.
        assertEquals("منتظر تایید", text(row(list, 0), R.id.txtStatus));
        assertEquals("تایید شده", text(row(list, 1), R.id.txtStatus));
        assertEquals("رد شده", text(row(list, 2), R.id.txtStatus));
        // The info button on the rejected row opens a dialog that holds the reject reason.
        row(list, 2).findViewById(R.id.btnInfo).performClick();
        assertEquals("تصویر نامناسب", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_alert)).getText().toString());

        row(list, 0).performClick();
        assertEquals(6, shadow.getNextStartedActivity().getIntExtra("id", 0));

        // The favourite toggle adds, then removes; the listing stays in the list.
        row(list, 1).findViewById(R.id.btnSave).performClick();
        assertEquals("به نشان شده ها اضافه شد", toast());
        ShadowToast.reset();
        row(list, 1).findViewById(R.id.btnSave).performClick();
        assertEquals("از نشان شده ها حذف شد", toast());
        // Unlike the favourites screen, un-hearting here keeps the row, and the order stays as it
        // was.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(backend.property(1).get("title").getAsString(), text(row(list, 1), R.id.txtTime));
        assertEquals(backend.property(5).get("title").getAsString(), text(row(list, 2), R.id.txtTime));

        // Edit: the listing goes into the add-listing draft and step 1 opens.
        row(list, 2).findViewById(R.id.btnMore).performClick();
        option(R.id.btnEditMyTicket);
        // Editing copies listing 5 into the shared add-listing model and marks it as edited, so
        // the add flow changes that listing instead of creating one.
        assertEquals(5, ZanjabUtils.addStateModel.getId());
        assertTrue(ZanjabUtils.addStateModel.isEdited());
        assertEquals(backend.property(5).get("title").getAsString(), ZanjabUtils.addStateModel.getTitle());
        assertEquals(AddTicket_1_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Renew refreshes the listing's date and reloads the screen.
        row(list, 3).findViewById(R.id.btnMore).performClick();
        option(R.id.btnUpdateMyTicket);
        Backend.await(activity::isFinishing);
        // The seeded date prefix is gone, so renewing rewrote updated_at on the server.
        assertFalse(backend.property(3).get("updated_at").getAsString().startsWith("2024-04-10"));
        // After renewing, the screen finishes and starts itself again, which reloads the list.
        assertEquals(MyTicketActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myListingsDeleteAsksTheReasonAndCanBeCancelled() throws Exception {
        login("ali@example.com", "secret123");
        AppCompatActivity activity = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        MyTicketFragment f = (MyTicketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        RecyclerView list = f.binding.mainList;
        Backend.await(() -> list.getAdapter().getItemCount() == 4);
        row(list, 0).findViewById(R.id.btnMore).performClick();
        option(R.id.btnDeleteMyTicket);
        option(R.id.btnCancel);
        // Gives any request that cancelling might have sent time to reach the backend before the
        // check.
        Backend.idleFor(200);
        assertTrue(backend.property(6) != null);
        assertFalse(activity.isFinishing());

        row(list, 0).findViewById(R.id.btnMore).performClick();
        option(R.id.btnDeleteMyTicket);
        // The fifth reason option shows a text field for a reason of the user's own.
        option(R.id.rb5);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.edtContent).getVisibility());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edtContent)).setText("فروخته شد");
        option(R.id.btnAccept);
        // Deleting finishes the screen. The listing is then gone from the backend.
        Backend.await(activity::isFinishing);
        assertNull(backend.property(6));
    }

    @Test
    public void myListingsEmptyThenShownPagedAndServerError() throws Exception {
        // A new user with no listings, so the first load comes back empty.
        DataUser user = api.registerUser("new@example.com", "09130000000", "newpass1", "نو", "کاربر", "", 0).execute().body().getData().get(0);
        ZanjabUtils.saveUser(app, user);
        AppCompatActivity activity = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        MyTicketFragment f = (MyTicketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        RecyclerView list = f.binding.mainList;
        Backend.await(() -> f.binding.txtEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // After the empty result, listings that arrive are shown again.
        addListings(12, user.getId());
        // The list was hidden by the empty result, so this refresh must both fill it and show it
        // again.
        refresh(f.binding.mainSwipe);
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, f.binding.txtEmpty.getVisibility());
        list.scrollBy(0, 20000);
        Backend.await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 20000);
        // Page 3 is empty and the 12 rows stay.
        Backend.await(() -> f.page == 3 && f.binding.progressbar.getVisibility() == View.GONE);
        assertEquals(12, list.getAdapter().getItemCount());

        // A server error leaves the screen as it is, without the progress.
        backend.property(7).addProperty("updated_at", "broken");
        // Listing 7 is this user's first new listing, so its broken date makes the refresh reply
        // fail.
        refresh(f.binding.mainSwipe);
        Backend.await(() -> f.binding.progressbar.getVisibility() == View.GONE);
        assertEquals(View.GONE, f.binding.shimmerSeasonRecycler.getVisibility());
        // After the failure, the swipe indicator stops and neither the progressbar nor the shimmer
        // stays on screen.
        assertFalse(f.binding.mainSwipe.isRefreshing());
    }

    @Test
    public void myListsComeBackAfterRecreation() throws Exception {
        login("ali@example.com", "secret123");
        for (Class<? extends AppCompatActivity> screen : Arrays.asList(MyFavoritesActivity.class, MyTicketActivity.class)) {
            // setup runs the full start-up before recreate, so the screen is torn down and built
            // again from a resumed state.
            ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(screen).setup();
            controller.recreate(); // as on rotation or a night-mode switch
            // The fragment is looked up in the recreated activity, because the old one's views are
            // gone.
            View shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView();
            RecyclerView list = shown.findViewById(R.id.mainList);
            Backend.await(() -> list.getAdapter().getItemCount() > 0);
            // The back button is checked to be visible after recreation, not only on the first
            // build.
            assertEquals(View.VISIBLE, shown.findViewById(R.id.btn_back).getVisibility());
        }
    }
}

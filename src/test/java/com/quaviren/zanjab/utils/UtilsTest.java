/*
 * Robolectric tests cover the saved-user preferences, the price and distance helpers in
 * ZanjabUtils, the handover of a draft to step 1 through the static ZanjabUtils.addStateModel, and
 * EndlessScroll paging. There is no setUp, so the draft installed by one test stays in the static
 * field for any test that runs after it.
 */
package com.quaviren.zanjab.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.activity.addTiket.AddTicket_1_Activity;
import com.quaviren.zanjab.activity.addTiket.AddTicket_2_Activity;
import com.quaviren.zanjab.model.AddStateModel;
import com.quaviren.zanjab.model.user.DataUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.paging.EndlessScroll;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedUserRoundTripAndLoggedOutDefault() {
        // With nothing saved, getSavedUser returns a logged-out user object rather than null.
        DataUser none = ZanjabUtils.getSavedUser(context);
        assertNotNull(none);
        assertFalse(none.isLogin());
        assertFalse(ZanjabUtils.checkLoggedIn(context));

        // The JSON has no login flag, yet the user reads back as logged in, so saving is what
        // marks a user as logged in.
        ZanjabUtils.saveUser(context, new Gson().fromJson("{\"id\":7,\"first_name\":\"Ali\"}", DataUser.class));
        DataUser saved = ZanjabUtils.getSavedUser(context);
        assertTrue(saved.isLogin());
        assertEquals(7, saved.getId());
        assertEquals("Ali", saved.getFirstName());

        // After clearing, getSavedUser returns the logged-out default again, with id 0.
        ZanjabUtils.clearUserPrefs(context);
        assertFalse(ZanjabUtils.getSavedUser(context).isLogin());
        assertEquals(0, ZanjabUtils.getSavedUser(context).getId());
    }

    @Test
    public void pricesAndDistance() {
        // Type 2 prices are in millions, while type 1 prices are written in millions and shown in
        // billions: "1250" becomes 1.25.
        assertEquals("2.5 میلیون تومان", ZanjabUtils.formatPrice(2, "2.5"));
        assertEquals("1.25 میلیارد تومان", ZanjabUtils.formatPrice(1, "1250"));
        assertEquals("300 هزار تومان", ZanjabUtils.formatMillionToman("0.3").trim());
        // A price of "0" gives a fixed text instead of an amount.
        assertEquals("توافقی", ZanjabUtils.formatPrice(1, "0"));
        assertEquals("یک میلیون و پانصد هزار ", new PriceFormatter().format("1500000"));
        assertEquals("صد و بیست و پنج ", new PriceFormatter().format("125"));
        // One degree of latitude at a constant longitude measures about 111195 m, within 5 m.
        assertEquals(111195, ZanjabUtils.distanceMeters(35, 51, 36, 51), 5);
    }

    @Test
    public void theDraftOneScreenWritesIsTheOneTheStepsRead() {
        assertNotNull(ZanjabUtils.mainFilterModel);
        AddStateModel draft = new AddStateModel(); // as my listings' edit hands a listing over
        draft.setEdited(true);
        draft.setPropertyType(1);
        draft.setPrice("5");
        draft.setSquare(120);
        // Installed before the activity is built, because step 1 fills itself from this static
        // draft when it is created.
        ZanjabUtils.addStateModel = draft;

        AddTicket_1_Activity step1 = Robolectric.buildActivity(AddTicket_1_Activity.class).setup().get();
        assertEquals("پنج میلیون تومان", ((TextView) step1.findViewById(R.id.txtPersianPrice)).getText().toString());
        assertEquals("120", ((TextView) step1.findViewById(R.id.edtSquare)).getText().toString());
        step1.findViewById(R.id.btnNext).performClick();

        // Step 1 writes into the draft it was given and does not replace it.
        assertSame(draft, ZanjabUtils.addStateModel);
        assertEquals("5", draft.getPrice());
        // A draft with no year built leaves step 1 with the current year.
        assertEquals(new YearProvider().currentYear(), draft.getYear_built());
        assertEquals(AddTicket_2_Activity.class.getName(),
                shadowOf(step1).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void endlessScrollAsksOncePerPageAndStopsAfterAnEmptyOne() {
        // One-element arrays let the adapter and the callback change and read these counts.
        int[] count = {10};
        int[] loads = {0};
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                // Rows are 100 px high in a 500 px list, so 10 rows make 1000 px and a 2000 px
                // scroll stops at the end.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count[0];
            }
        });
        // The callback counts each time EndlessScroll asks for another page.
        new EndlessScroll().attach(list, () -> loads[0]++);
        // A RecyclerView with no parent is never laid out by itself, and scrollBy has no effect
        // until it is.
        layout(list);
        list.scrollBy(0, 2000);
        assertEquals(1, loads[0]);

        count[0] = 20; // the next page came
        list.getAdapter().notifyDataSetChanged();
        layout(list);
        list.scrollBy(0, 2000);
        // Reaching the new end once more gives exactly one more request.
        assertEquals(2, loads[0]);

        list.scrollBy(0, -300); // the last page was empty: no more asking
        list.scrollBy(0, 300);
        // The count stayed at 20 after the second request, so that page added nothing, and
        // scrolling back to the end makes no further request.
        assertEquals(2, loads[0]);
    }

    /**
     * Measures and lays out the list at an exact 400 x 500 px, since there is no window to do it.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 500);
    }
}

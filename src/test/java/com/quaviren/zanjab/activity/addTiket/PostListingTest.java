/*
 * Robolectric tests drive the listing wizard from MapActivity through AddTicket_1, _2 and _3 and
 * check the result against the backend that Backend.ensureStarted serves. All screens read and
 * write the one static draft, ZanjabUtils.addStateModel, so each test fills that draft before it
 * builds the activities that read it on creation. setUp resets the backend, drops the cached
 * CatalogRepository, logs in user 1 and installs a fresh draft. The helpers wait through
 * Backend.await for work that finishes later, such as toasts, dialogs, bound rows and the map.
 * Submitted listings are then read back through ApiService calls.
 */
package com.quaviren.zanjab.activity.addTiket;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.activity.MainActivity;
import com.quaviren.zanjab.activity.MapActivity;
import com.quaviren.zanjab.model.AddStateModel;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.utils.PriceFormatter;
import com.quaviren.zanjab.utils.YearProvider;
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

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.filter.MyTicketFragment;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.CatalogRepository;
import standin.backend.StandInBackend;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Post or edit a listing: location, step 1, step 2, step 3 (uploads and submit), against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PostListingTest {
    /**
     * Robolectric's application, which the tests use for permissions, the location service and the
     * saved user.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A direct API client, used both to log in and to read listings back after the screens submit
     * them.
     */
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        // The reset keeps listings, uploads and locations written by one test from reaching the
        // next.
        Backend.ensureStarted().reset();
        // The field is private and static, so the test must use reflection with setAccessible, and
        // null is passed as the target object.
        Field instance = CatalogRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // the singleton keeps the first activity and its caches
        api = ApiClient.getService();
        // Logs in through the real request chain and saves the first user, whose id 1 is later
        // expected as the draft's user_id; a failed login makes body() or getData() throw here.
        ZanjabUtils.saveUser(app, api.login("ali@example.com", "secret123").execute().body().getData().get(0));
        // The draft is static and every screen changes it in place, so each test starts from a new
        // one.
        ZanjabUtils.addStateModel = new AddStateModel();
        // Without this reset, toast() could return a toast left over from an earlier test.
        ShadowToast.reset();
    }

    /**
     * Waits for any toast, reads its text, then resets, so that the next call waits for a new
     * toast instead of returning this one.
     */
    private static String toast() {
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /**
     * Selects an entry by its text in the list dialog that the tapped field opens.
     */
    private static void pick(String name) {
        // Checking isShowing matters because pick dismisses each dialog, so a second pick waits
        // for the newly opened dialog rather than reusing the old one.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dialog_list);
        // The scan has no bound: a name that is not in the adapter runs the index past the end and
        // getItem throws.
        int index = 0;
        while (!list.getAdapter().getItem(index).equals(name)) index++;
        // The row view comes from getView, because performItemClick needs a view and the dialog
        // list may not have laid out its rows yet.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        dialog.dismiss();
    }

    /**
     * Returns a child view of the row at an adapter position once the RecyclerView has bound a
     * holder there; a position that is never bound keeps the wait going.
     */
    private static View row(RecyclerView list, int position, int id) {
        Backend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Reads the map camera's current centre.
     */
    private static LatLng target(MapView view) {
        // getMapAsync hands the map to a callback, so the lambda stores it in a one-element array,
        // because a local captured by a lambda must be effectively final.
        MapboxMap[] map = new MapboxMap[1];
        view.getMapAsync(m -> map[0] = m);
        Backend.await(() -> map[0] != null);
        return map[0].getCameraPosition().target;
    }

    /**
     * Pans a view by dx pixels through one down, move and up gesture that starts at the view's
     * centre.
     */
    private static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // All three events share downTime t, and their event times step 0, 50 and 100 ms, so the
        // view sees them as one continuous drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void locationPickersMoveAndAddressCheckFillTheDraftAndOpenStep1() {
        // The permission and the simulated GPS fix come before the activity is built, so the map
        // can open on 36.3, 59.6, as the assert below shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.3);
        here.setLongitude(59.6);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        MapView mapView = map.findViewById(R.id.mapView);
        assertEquals(36.3, target(mapView).getLatitude(), 1e-9);

        map.findViewById(R.id.txtState).performClick();
        pick("تهران"); // its first city becomes the location at once
        // The province's cities arrive later, so the test waits for the first city's id, 11, to
        // reach the draft.
        Backend.await(() -> ZanjabUtils.addStateModel.getLocationId() == 11);
        map.findViewById(R.id.txtCity).performClick();
        pick("شمیرانات");
        // A picked city sets the draft's location id at once and recentres the camera on that
        // city.
        assertEquals(12, ZanjabUtils.addStateModel.getLocationId());
        assertEquals(35.81, target(mapView).getLatitude(), 1e-9);
        // A 200 px horizontal drag moves the camera, so the coordinates stored later come from the
        // drag rather than from the city.
        drag(mapView, 200);
        LatLng moved = target(mapView);
        assertNotEquals(51.47, moved.getLongitude(), 1e-6);

        EditText address = map.findViewById(R.id.edtAddress);
        address.setText("ونک");
        // The first address is refused with a toast and starts nothing; the longer address that
        // follows is accepted.
        map.findViewById(R.id.btn_set_location).performClick();
        assertEquals("آدرس را وارد کنید", toast());
        assertNull(shadowOf(map).getNextStartedActivity());
        address.setText("شمیران، خیابان دربند");
        map.findViewById(R.id.btn_set_location).performClick();
        assertEquals(AddTicket_1_Activity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        AddStateModel draft = ZanjabUtils.addStateModel;
        assertEquals("شمیران، خیابان دربند", draft.getAddress());
        // The draft keeps coordinates as strings, so the expected value is built with the same ""
        // + double concatenation.
        assertEquals("" + moved.getLongitude(), draft.getMapLongitude());
        assertEquals("" + moved.getLatitude(), draft.getMapLatitude());
        // The user id comes from the user that setUp logged in and saved.
        assertEquals(1, draft.getUser_id());
    }

    @Test
    public void step1PreviewSquareCheckRentAndNext() {
        // A fresh draft with no property type, so the screen opens in sale mode.
        AddTicket_1_Activity step = Robolectric.buildActivity(AddTicket_1_Activity.class).setup().get();
        TextView price = step.findViewById(R.id.edtPrice), square = step.findViewById(R.id.edtSquare);
        // Typed text is reformatted in place with thousands separators, so "2500" shows as
        // "2,500".
        price.setText("2500");
        assertEquals("2,500", price.getText().toString());
        // In sale mode the preview is PriceFormatter applied to the typed number with six zeros
        // appended: 2500 becomes 2500000000.
        assertEquals(new PriceFormatter().format("2500000000") + "تومان", ((TextView) step.findViewById(R.id.txtPersianPrice)).getText().toString());
        // Switching to rent and back to sale returns to sale previews, which the next assert
        // checks with a far longer number.
        step.findViewById(R.id.btnRent).performClick();
        step.findViewById(R.id.btnSell).performClick();
        price.setText("99999999999999"); // a sale price is at most 6 characters, so the preview stays right
        assertEquals(new PriceFormatter().format(price.getText().toString().replace(",", "") + "000000") + "تومان",
                ((TextView) step.findViewById(R.id.txtPersianPrice)).getText().toString());

        // A square value of 9 is refused with a toast, and no next screen starts.
        square.setText("9");
        step.findViewById(R.id.btnNext).performClick();
        assertEquals("مساحت را وارد کنید", toast());
        assertNull(shadowOf(step).getNextStartedActivity());

        // Rent mode shows the deposit field edtRent.
        step.findViewById(R.id.btnRent).performClick();
        assertEquals(View.VISIBLE, step.findViewById(R.id.edtRent).getVisibility());
        price.setText("5000");
        ((TextView) step.findViewById(R.id.edtRent)).setText("200");
        ((TextView) step.findViewById(R.id.edtArea)).setText("100");
        square.setText("85");
        // Tapping txtNewBuild sets the year built to the current year, as checked at the end.
        step.findViewById(R.id.txtNewBuild).performClick();
        step.findViewById(R.id.btnNext).performClick();
        assertEquals(AddTicket_2_Activity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        AddStateModel draft = ZanjabUtils.addStateModel;
        // Rent is property type 2.
        assertEquals(2, draft.getPropertyType());
        // A rent of 5000 is stored as "5.0", one thousandth of the typed value, while the deposit
        // keeps its text as typed.
        assertEquals("5.0", draft.getPrice());
        assertEquals("200", draft.getDeposit());
        assertEquals(85, draft.getSquare());
        assertEquals(100, draft.getArea());
        assertEquals(new YearProvider().currentYear(), draft.getYear_built());
    }

    @Test
    public void step2CategoriesTermsChecksAndNext() {
        // Set before the activity is created, because the category list it loads depends on the
        // property type.
        ZanjabUtils.addStateModel.setPropertyType(1);
        AddTicket_2_Activity step = Robolectric.buildActivity(AddTicket_2_Activity.class).setup().get();
        RecyclerView categories = step.findViewById(R.id.rvCategory);
        EditText title = step.findViewById(R.id.edtTitle);
        // Categories load later, so the test waits until all 5 rows are present.
        Backend.await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 5);

        title.setText("ویلای باغ");
        // With no category chosen, Next is refused with a toast.
        step.findViewById(R.id.btnNext).performClick();
        assertEquals("نوع کاربری ضروریست", toast());
        row(categories, 1, R.id.txtTitle).performClick(); // ویلا
        // Choosing a category writes its id to the draft and replaces the typed title with one
        // generated from the category.
        assertEquals(2, ZanjabUtils.addStateModel.getCategoryId());
        assertEquals(" خرید و فروش ویلا", title.getText().toString());
        // This shorter title is refused with its own toast, and no next screen starts.
        title.setText("باغ");
        step.findViewById(R.id.btnNext).performClick();
        assertEquals("عنوان آگهی ضروریست", toast());
        assertNull(shadowOf(step).getNextStartedActivity());

        title.setText("ویلای باغ");
        // The bed row at position 3 sets the draft's bed count to 3.
        row(step.findViewById(R.id.rvBed), 3, R.id.txtTitle).performClick();
        RecyclerView facilities = step.findViewById(R.id.rvEmkanat);
        assertEquals(View.VISIBLE, facilities.getVisibility());
        // Picking this facility adds term "203"; terms are stored as strings.
        row(facilities, 2, R.id.txtTitle).performClick(); // استخر (group 1 = facilities)
        step.findViewById(R.id.btnNext).performClick();
        assertEquals(AddTicket_3_Activity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        AddStateModel draft = ZanjabUtils.addStateModel;
        assertEquals("ویلای باغ", draft.getTitle());
        assertEquals(3, draft.getBed());
        assertEquals(Arrays.asList("203"), draft.getTerms());
    }

    /**
     * Taps an upload button and answers the picker it starts with a temp file that holds the given
     * bytes.
     */
    private static void pickFile(AddTicket_3_Activity step, View button, int requestCode, byte[] bytes) throws Exception {
        button.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(step).getNextStartedActivityForResult();
        // The button must start a GET_CONTENT picker for a result with the expected request code;
        // the file's extension then follows from that code, .png for images and .mp4 otherwise.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(requestCode, picker.requestCode);
        File file = File.createTempFile("media", requestCode == ImagePicker.REQUEST_CODE ? ".png" : ".mp4");
        Files.write(file.toPath(), bytes);
        // The result is handed back for the same intent the picker started, as the activity would
        // receive it, with the temp file's Uri as its data.
        shadowOf(step).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void step3UploadsImagesAndVideoThenPostsAndClosesTheSteps() throws Exception {
        // Fills every field that the location screen and steps 1 and 2 would set, because step 3
        // submits the draft as it stands.
        AddStateModel draft = ZanjabUtils.addStateModel;
        draft.setTitle("ویلای باغ");
        draft.setContent("با استخر");
        draft.setPropertyType(1);
        draft.setUser_id(1);
        draft.setCreate_user(1);
        draft.setLocationId(12);
        draft.setAddress("شمیران، خیابان دربند");
        draft.setMapLatitude("35.81");
        draft.setMapLongitude("51.47");
        draft.setCategoryId(2);
        draft.setTerms(new ArrayList<>(Arrays.asList("203")));
        draft.setSquare(85);
        draft.setPrice("2500");
        // Steps 1 and 2 are created so that their finishing after submit can be checked.
        Activity step1 = Robolectric.buildActivity(AddTicket_1_Activity.class).setup().get();
        Activity step2 = Robolectric.buildActivity(AddTicket_2_Activity.class).setup().get();
        AddTicket_3_Activity step = Robolectric.buildActivity(AddTicket_3_Activity.class).setup().get();
        RecyclerView images = step.findViewById(R.id.listImage);
        // The path is relative, so the tests must run with the module directory as the working
        // directory.
        byte[] png = Files.readAllBytes(new File("stubs/backend/files/house1.png").toPath());

        pickFile(step, step.findViewById(R.id.btnAddFirstImage), ImagePicker.REQUEST_CODE, png);
        // Waiting for the progress view to be GONE as well as for the row ensures the first upload
        // has fully finished before the next pick.
        Backend.await(() -> images.getAdapter().getItemCount() == 1 && step.findViewById(R.id.progress).getVisibility() == View.GONE);
        // An empty file makes the upload fail.
        pickFile(step, step.findViewById(R.id.btnAddFirstImage), ImagePicker.REQUEST_CODE, new byte[0]);
        assertEquals("فایلی فرستاده نشد", toast()); // a failed upload adds nothing
        assertEquals(1, images.getAdapter().getItemCount());
        pickFile(step, step.findViewById(R.id.btnAddFirstImage), ImagePicker.REQUEST_CODE, png);
        Backend.await(() -> images.getAdapter().getItemCount() == 2);
        row(images, 1, R.id.image).performClick(); // the second image becomes the cover
        // A 5000-byte file is sent through the video button with request code 2405.
        pickFile(step, step.findViewById(R.id.uploadVideo), 2405, new byte[5000]);
        // A finished video upload shows the video section and hides the upload button.
        Backend.await(() -> step.findViewById(R.id.rootVideo).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, step.findViewById(R.id.uploadVideo).getVisibility());
        assertEquals("81%", ((TextView) step.findViewById(R.id.upload_video_persent)).getText().toString()); // 2 KB chunks of 5000 bytes

        step.findViewById(R.id.btnNext).performClick();
        assertEquals("آگهی ثبت شد و پس از تایید نمایش داده می شود", toast());
        // Submitting closes all three step screens.
        assertTrue(step.isFinishing() && step1.isFinishing() && step2.isFinishing());
        // A new Main opens on My listings, the sent listing first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(step).getNextStartedActivity()).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof MyTicketFragment);
        RecyclerView mine = main.findViewById(R.id.mainList);
        // The list holds 5 listings, and its first row shows the new listing's title in txtTime.
        Backend.await(() -> mine.getAdapter().getItemCount() == 5);
        assertEquals("ویلای باغ", ((TextView) row(mine, 0, R.id.txtTime)).getText().toString());

        // Reads user 1's listings from page 1 straight from the API; the new listing comes first.
        DataRealState sent = api.getUserProperties(1, 1, 1).execute().body().getData().get(0);
        assertEquals("ویلای باغ", sent.getTitle());
        // A newly posted listing keeps the "draft" status.
        assertEquals("draft", sent.getStatus());
        assertEquals(1, sent.getGallery().size());
        // The cover is a png and is not repeated in the one-image gallery.
        assertTrue(sent.getOriginalImage().endsWith(".png") && !sent.getGallery().get(0).equals(sent.getOriginalImage()));
        // The first upload received the id just below the cover's: with a cover id of 8, galleryId
        // is "7".
        assertEquals(sent.getImageId() - 1 + "", sent.getGalleryId()); // the second upload is the cover
        // Step 3 writes the uploaded video's URL into the draft, and the server keeps that same
        // URL.
        assertEquals(draft.getVideoUrl(), sent.getVideo());
        assertEquals(203, sent.getEmkanat().get(0).getId());
    }

    @Test
    public void editedListingComesBackFilledAndIsUpdated() throws Exception {
        // The seed is the first favourite of user 1, and the tests edit it as listing 1.
        DataRealState seed = api.getFavoriteProperty(1, 1).execute().body().getData().get(0);
        AddStateModel draft = editDraft(seed, "آپارتمان بازسازی شده");
        // A price of "0" is set only to check that step 1 opens with it; the real values follow.
        draft.setPrice("0");
        Robolectric.buildActivity(AddTicket_1_Activity.class).setup(); // a negotiable listing (price 0) opens too
        draft.setPrice("12500");
        draft.setDeposit("0");
        draft.setSquare(120);
        draft.setYear_built(1398);
        // The seed's images are copied so that step 3 opens showing them.
        draft.setImageId(seed.getImageId());
        draft.setOriginalImage(seed.getOriginalImage());
        draft.setGallery(seed.getGallery());
        draft.setGalleryId(seed.getGalleryId());
        // The terms span two groups, facilities and facade, which the server reports separately.
        draft.setTerms(new ArrayList<>(Arrays.asList("101", "201", "202")));

        AddTicket_1_Activity step1 = Robolectric.buildActivity(AddTicket_1_Activity.class).setup().get();
        // Step 1 fills its fields from the edited draft, formatting the price as "12,500".
        assertEquals("12,500", ((TextView) step1.findViewById(R.id.edtPrice)).getText().toString());
        assertEquals("120", ((TextView) step1.findViewById(R.id.edtSquare)).getText().toString());
        assertEquals("1398", ((TextView) step1.findViewById(R.id.edtBuildYear)).getText().toString());
        assertEquals(new PriceFormatter().format("12500000000") + "تومان", ((TextView) step1.findViewById(R.id.txtPersianPrice)).getText().toString());

        // Step 2 with the facilities and facade sections left as they open.
        AddTicket_2_Activity step2 = Robolectric.buildActivity(AddTicket_2_Activity.class).setup().get();
        RecyclerView facade = step2.findViewById(R.id.rvNama);
        // The wait lasts until every facade row is a bound child, so the rows have applied the
        // draft's terms before Next is tapped.
        Backend.await(() -> facade.getAdapter() != null && facade.getChildCount() == facade.getAdapter().getItemCount());
        step2.findViewById(R.id.btnNext).performClick();
        assertEquals(AddTicket_3_Activity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());

        AddTicket_3_Activity step = Robolectric.buildActivity(AddTicket_3_Activity.class).setup().get();
        RecyclerView images = step.findViewById(R.id.listImage);
        // The first row is the cover, followed by the gallery images.
        assertEquals(3, images.getAdapter().getItemCount()); // cover and two gallery images
        // Position 1 is the first gallery image.
        row(images, 1, R.id.btnRemove).performClick();
        step.findViewById(R.id.btnNext).performClick();
        assertEquals("آگهی ویرایش شد", toast());
        DataRealState edited = api.getFavoriteProperty(1, 1).execute().body().getData().get(0);
        assertEquals("آپارتمان بازسازی شده", edited.getTitle());
        // The cover stays unchanged, and only the second gallery image is kept.
        assertEquals(seed.getOriginalImage(), edited.getOriginalImage());
        assertEquals(Arrays.asList(seed.getGallery().get(1)), edited.getGallery());
        List<Integer> terms = new ArrayList<>();
        // Term ids come from both groups and are sorted, so the check does not depend on group
        // order or the order the server returns.
        edited.getEmkanat().forEach(term -> terms.add(term.getId()));
        edited.getNama().forEach(term -> terms.add(term.getId()));
        terms.sort(null);
        assertEquals(Arrays.asList(101, 201, 202), terms);
    }

    @Test
    public void myLocationBeforeTheMapLoadsThenAProvinceWithoutCitiesIsTheLocation() throws Exception {
        // Adds a province (parent_id "0") with no cities to the backend's private location list
        // before the activity loads it.
        Field locations = StandInBackend.class.getDeclaredField("locations");
        locations.setAccessible(true);
        ((JsonArray) locations.get(Backend.ensureStarted())).add(JsonParser.parseString(
                "{\"id\":4,\"name\":\"قم\",\"parent_id\":\"0\",\"map_lat\":\"34.64\",\"map_lng\":\"50.88\",\"map_zoom\":9}"));
        // Only create runs here, so my-location is tapped before the map has loaded.
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class).create();
        controller.get().findViewById(R.id.btn_my_location).performClick(); // the map is still loading
        MapActivity map = controller.start().resume().visible().get();
        map.findViewById(R.id.txtState).performClick();
        // A province that has cities is picked first, so picking the next province has to replace
        // a city location.
        pick("تهران");
        Backend.await(() -> ZanjabUtils.addStateModel.getLocationId() == 11);
        map.findViewById(R.id.txtState).performClick();
        pick("قم");
        // Once a province with no cities is picked, it becomes the location itself and the address
        // field appears.
        Backend.await(() -> map.findViewById(R.id.edtAddress).getVisibility() == View.VISIBLE);
        assertEquals(4, ZanjabUtils.addStateModel.getLocationId());
    }

    @Test
    public void step1AsksForAMissingPriceAndAnEditedRentOpensAgain() {
        AddStateModel draft = ZanjabUtils.addStateModel;
        // An edited rent draft with no price.
        draft.setEdited(true);
        draft.setPropertyType(2);
        AddTicket_1_Activity step = Robolectric.buildActivity(AddTicket_1_Activity.class).setup().get();
        ((TextView) step.findViewById(R.id.edtArea)).setText("100");
        ((TextView) step.findViewById(R.id.edtSquare)).setText("85");
        // Without a price, Next is refused with a toast and nothing starts.
        step.findViewById(R.id.btnNext).performClick();
        assertEquals("قیمت را وارد کنید", toast());
        assertNull(shadowOf(step).getNextStartedActivity());
        ((TextView) step.findViewById(R.id.edtPrice)).setText("5000");
        step.findViewById(R.id.btnNext).performClick();
        // As in the new-listing case, a rent of 5000 is stored as "5.0".
        assertEquals("5.0", draft.getPrice());

        AddTicket_1_Activity again = Robolectric.buildActivity(AddTicket_1_Activity.class).setup().get(); // the screen made anew
        // The reopened screen shows the stored "5.0" as 5,000, and for rent its preview formats
        // 5000000, which is three zeros appended rather than the six used for sale.
        assertEquals("5,000", ((TextView) again.findViewById(R.id.edtPrice)).getText().toString());
        assertEquals(new PriceFormatter().format("5000000") + "تومان", ((TextView) again.findViewById(R.id.txtPersianPrice)).getText().toString());
    }

    @Test
    public void removingAnImageBeforeTheChosenCoverKeepsThatCover() throws Exception {
        DataRealState seed = api.getFavoriteProperty(1, 1).execute().body().getData().get(0);
        AddStateModel draft = editDraft(seed, seed.getTitle());
        draft.setPrice("12500");
        draft.setDeposit("0");
        draft.setSquare(120);
        draft.setImageId(seed.getImageId());
        draft.setOriginalImage(seed.getOriginalImage());
        draft.setGallery(seed.getGallery());
        draft.setGalleryId(seed.getGalleryId());
        draft.setTerms(new ArrayList<>());
        AddTicket_3_Activity step = Robolectric.buildActivity(AddTicket_3_Activity.class).setup().get();
        RecyclerView images = step.findViewById(R.id.listImage);
        // Position 1 is the first gallery image, and it is tapped before the original cover at
        // position 0 is removed.
        row(images, 1, R.id.image).performClick(); // the first gallery image becomes the cover
        row(images, 0, R.id.btnRemove).performClick();
        // After the removal the chosen cover moves to position 0 and keeps its cover mark.
        assertEquals(View.VISIBLE, row(images, 0, R.id.imgCover).getVisibility());
        step.findViewById(R.id.btnNext).performClick();
        assertEquals("آگهی ویرایش شد", toast());
        DataRealState edited = api.getFavoriteProperty(1, 1).execute().body().getData().get(0);
        // The saved cover is the seed's first gallery image, and only the second gallery image
        // stays in the gallery.
        assertEquals(seed.getGallery().get(0), edited.getOriginalImage());
        assertEquals(Arrays.asList(seed.getGallery().get(1)), edited.getGallery());
    }

    @Test
    public void step2TermsFoldedAndOpenedAgainAreKeptOnceAndCanBeDropped() {
        AddStateModel draft = ZanjabUtils.addStateModel;
        draft.setPropertyType(1);
        draft.setCategoryId(1);
        draft.setTitle("آپارتمان نوساز");
        draft.setTerms(new ArrayList<>(Arrays.asList("201", "202")));
        AddTicket_2_Activity step = Robolectric.buildActivity(AddTicket_2_Activity.class).setup().get();
        RecyclerView facilities = step.findViewById(R.id.rvEmkanat);
        // The test waits until all 4 facility rows are bound.
        Backend.await(() -> facilities.getAdapter() != null && facilities.getChildCount() == 4);
        for (int i = 0; i < 2; i++) { // fold the facilities, then open them again
            step.findViewById(R.id.rootShowEmkanat).performClick();
            // Idling the main looper for a second lets each fold or unfold finish before the next
            // tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        row(facilities, 1, R.id.txtTitle).performClick(); // 202 off
        step.findViewById(R.id.btnNext).performClick();
        // Reopening did not add 201 or 202 a second time, and tapping 202 removed it, so only 201
        // remains.
        assertEquals(Arrays.asList("201"), draft.getTerms());
    }

    /** The draft that editing the seed's listing 1 starts from, under the given title. */
    private static AddStateModel editDraft(DataRealState seed, String title) {
        // Changes the shared draft in place and returns that same object, so the caller's later
        // setters reach the screens.
        AddStateModel draft = ZanjabUtils.addStateModel;
        draft.setEdited(true);
        draft.setId(1);
        draft.setTitle(title);
        draft.setPropertyType(1);
        draft.setUser_id(1);
        draft.setCreate_user(1);
        draft.setLocationId(seed.getLocationId());
        draft.setCategoryId(seed.getCategoryId());
        return draft;
    }
}

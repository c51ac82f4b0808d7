/*
 * Drives DetailRealStateActivity under Robolectric against the HTTP backend that
 * Backend.ensureStarted returns. Each test builds the activity with an "id" extra through start or
 * open, clicks views in its binding, and checks the results: started intents through shadowOf,
 * dialogs through ShadowDialog, toasts through ShadowToast, and the Mapbox map, which is fetched
 * asynchronously. The follow-on screens (ProductPicActivity, VideoActivity, MapDetailActivity) are
 * built from the exact intents the detail screen started, so each test follows one user path from
 * end to end. Several tests change listing fields through backend.property, so setUp resets the
 * backend first.
 */
package com.quaviren.zanjab.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.otaliastudios.zoom.ZoomImageView;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.model.user.DataUser;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.network.RealStateHolder;
import app.ui.binding.RealStateDetailBinding;
import standin.backend.StandInBackend;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The listing detail and what it opens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Fine location is the permission that the map tests grant or deny on the application shadow
     * before they build an activity.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Robolectric's application for the current test; the saved user and granted permissions are
     * held on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.ensureStarted();
        // Needed because tests change listing data through backend.property, for example adding a
        // video field or breaking updated_at.
        backend.reset();
    }

    /**
     * Saves a user that has only an id, which is enough for the favourite and report buttons to
     * act as logged in. The JSON is built by concatenation, so id must be a plain int.
     */
    private void login(int id) {
        ZanjabUtils.saveUser(app, new Gson().fromJson("{\"id\":" + id + "}", DataUser.class));
    }

    /**
     * Creates, starts and resumes the detail activity for listing id without waiting for any
     * answer. The failure tests use it directly, because open's wait needs a title and similar
     * listings that never arrive.
     */
    private DetailRealStateActivity start(int id) {
        Intent intent = new Intent(app, DetailRealStateActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(DetailRealStateActivity.class, intent).setup().get();
    }

    /** Opens the listing and waits until it and its similar listings are shown. */
    private DetailRealStateActivity open(int id) {
        DetailRealStateActivity a = start(id);
        // The null check keeps the poll from throwing while publishAdapter is not yet set. Waiting
        // on the title alone could return before the similar list has any items.
        Backend.await(() -> a.binding.txtToolbar.length() > 0 && a.publishAdapter != null && a.publishAdapter.getItemCount() > 0);
        return a;
    }

    /**
     * Turns the callback-based getMapAsync into a blocking call. The callback stores the map in an
     * AtomicReference, and await keeps polling until it is set.
     */
    private static MapboxMap map(MapView view) {
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        view.getMapAsync(map::set);
        Backend.await(() -> map.get() != null);
        return map.get();
    }

    /**
     * Reads a TextView inside a dialog. The cast fails if the id belongs to another kind of view,
     * and getText throws if the dialog has no view with that id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheListingAndSimilarOnesAndBackHandsItToTheHolder() {
        DetailRealStateActivity a = open(1);
        RealStateDetailBinding b = a.binding;
        // The loading shimmer is hidden once the listing has arrived.
        assertEquals(View.GONE, b.shimmerSeasonRecycler.getVisibility());
        assertEquals("آپارتمان ۱۲۰ متری در ونک", b.txtToolbar.getText().toString());
        // txtTitle shows the listing's id, not a title: listing 1 gives "1".
        assertEquals("1", b.txtTitle.getText().toString());
        assertTrue(b.txtTime.length() > 0);
        assertEquals("تهران، ونک، خیابان ملاصدرا", b.txtAddress.getText().toString());
        assertEquals("خرید و فروش", b.txtMPrice2.getText().toString());
        // The expected price comes from formatPrice itself rather than a literal, so the test does
        // not depend on how digits are formatted.
        assertEquals(ZanjabUtils.formatPrice(1, "12500"), b.txtPrice1.getText().toString());
        // Hidden for this listing; listing 2 in the next test shows the deposit row.
        assertEquals(View.GONE, b.rootDeposit.getVisibility());
        // The description is loaded into a WebView as HTML and read back from the shadow's last
        // loadDataWithBaseURL call. It must embed the font asset and the listing's text.
        String html = shadowOf(b.txtDescriptionWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("file:///android_asset/fonts/iran_sans_lite.ttf") && html.contains("نوساز، نورگیر عالی"));
        // category, beds, parking, year built, bath, built area, total area
        assertEquals(7, b.listVijegiha.getAdapter().getItemCount());
        assertEquals(2, b.listAttribute.getAdapter().getItemCount());
        assertEquals(1, b.listNama.getAdapter().getItemCount());
        // The slider wraps a ViewPager as its first child. Its three pages match the three URLs
        // the gallery receives in sliderOpensTheGalleryWhichPagesAndZooms.
        assertEquals(3, ((ViewPager) b.imageSlider.getChildAt(0)).getAdapter().getCount());

        RecyclerView similar = b.mainListSameCategory;
        assertEquals(2, similar.getAdapter().getItemCount());
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 1080×800. Without this step findViewHolderForAdapterPosition returns null.
        similar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        similar.layout(0, 0, 1080, 800);
        similar.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailRealStateActivity.class.getName(), next.getComponent().getClassName());
        // Either listing id is accepted for the second similar item, so the order of the list is
        // not checked.
        assertTrue(next.getIntExtra("id", 0) == 1 || next.getIntExtra("id", 0) == 2);

        // Back finishes the screen and leaves the shown listing in the RealStateHolder singleton.
        // held is read right after fetchRealState, so the callback is expected to run
        // synchronously.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        AtomicReference<DataRealState> held = new AtomicReference<>();
        RealStateHolder.getInstance(a).fetchRealState(held::set);
        assertEquals(1, held.get().getId());
    }

    @Test
    public void favouriteCallOwnerReportAndShare() {
        // No user has been saved yet in this test, so both save and report send the viewer to
        // LoginActivity and show the login-first toast.
        DetailRealStateActivity out = open(2);
        out.binding.btnSave.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        out.binding.btnReport.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("لطفا ابتدا وارد شوید"));

        login(1); // listing 2 is among user 1's favourites
        DetailRealStateActivity a = open(2);
        RealStateDetailBinding b = a.binding;
        // Listing 2 is a rent listing, so the deposit row is visible. The helper's output is
        // trimmed before comparison because the label shows it without surrounding spaces.
        assertEquals("رهن و اجاره", b.txtMPrice2.getText().toString());
        assertEquals(View.VISIBLE, b.rootDeposit.getVisibility());
        assertEquals(ZanjabUtils.formatMillionToman("400").trim(), b.txtDeposit.getText().toString());
        // ic_addfav2 marks a saved favourite and ic_addfav an unsaved one. Each click toggles the
        // state, and the icon is checked only after the toast's await, once the server's answer
        // has been handled.
        assertEquals(R.drawable.ic_addfav2, shadowOf(b.btnSave.getDrawable()).getCreatedFromResId());
        b.btnSave.performClick();
        Backend.await(() -> ShadowToast.showedToast("از نشان شده ها حذف شد"));
        assertEquals(R.drawable.ic_addfav, shadowOf(b.btnSave.getDrawable()).getCreatedFromResId());
        b.btnSave.performClick();
        Backend.await(() -> ShadowToast.showedToast("به نشان شده ها اضافه شد"));
        assertEquals(R.drawable.ic_addfav2, shadowOf(b.btnSave.getDrawable()).getCreatedFromResId());

        b.btnCallOwner.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer with the owner's number taken from the listing.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09351234567", dial.getDataString());

        b.btnInfoOwner.performClick();
        Dialog owner = ShadowDialog.getLatestDialog();
        assertTrue(owner.isShowing());
        assertEquals("سارا محمدی", text(owner, R.id.txtTitle));
        assertEquals("09351234567", text(owner, R.id.txtPhone));
        owner.dismiss();

        // Accepting an empty report shows a toast and leaves the dialog open. After text is
        // entered, accepting sends the report, and the dialog closes before the success toast is
        // checked.
        b.btnReport.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.btnAccept).performClick();
        Backend.await(() -> ShadowToast.showedToast("متن پیام خالی است"));
        assertTrue(report.isShowing());
        ((EditText) report.findViewById(R.id.edtReport)).setText("قیمت اشتباه است");
        report.findViewById(R.id.btnAccept).performClick();
        Backend.await(() -> !report.isShowing());
        assertTrue(ShadowToast.showedToast("پیام شما ثبت شد"));

        b.btnShare.performClick();
        // The share text is wrapped in a chooser; the inner ACTION_SEND carries text that begins
        // with the listing's title line.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("رهن و اجاره واحد ۸۵ متری\n"));
    }

    @Test
    public void sliderOpensTheGalleryWhichPagesAndZooms() {
        DetailRealStateActivity a = open(1);
        a.binding.imageSlider.performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductPicActivity.class.getName(), gallery.getComponent().getClassName());
        // The picture URLs travel as a JSON list under the "galery" extra and are parsed back with
        // parseJsonList.
        List<String> urls = ZanjabApplication.parseJsonList(gallery.getStringExtra("galery"));
        assertEquals(3, urls.size());

        // Built from the intent the detail screen started, so the gallery gets exactly those URLs.
        ProductPicActivity p = Robolectric.buildActivity(ProductPicActivity.class, gallery).setup().get();
        ViewPager pager = p.binding.productPicPager;
        assertEquals(3, pager.getAdapter().getCount());
        // The indicator has one child per page; clicking the third child moves the pager to index
        // 2.
        assertEquals(3, p.binding.springIndicator.getChildCount());
        p.binding.springIndicator.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Returns the page's fragment, whose "data" argument must be the third URL.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        assertEquals(urls.get(2), page.getArguments().getString("data"));
        ZoomImageView image = page.getView().findViewById(R.id.product_img);
        Backend.await(() -> image.getDrawable() != null && image.getWidth() > 0); // Glide brings the picture from the server
        // Without animation the zoom applies at once, so getZoom can be read without running the
        // looper.
        image.zoomTo(2f, false);
        assertEquals(2f, image.getZoom(), 0.01f);
    }

    @Test
    public void videoPlaysInlineAndFullScreenAndStops() {
        // Adds a video URL to listing 1 before opening, which makes the video button visible.
        // setUp's reset removes it before the next test.
        backend.property(1).addProperty("video", "http://127.0.0.1/clip.mp4");
        DetailRealStateActivity a = open(1);
        RealStateDetailBinding b = a.binding;
        assertEquals(View.VISIBLE, b.btnVideo.getVisibility());
        // The inline player loads the listing's URL and starts, and its container becomes visible.
        b.btnVideo.performClick();
        ShadowVideoView inline = shadowOf(b.videoView);
        assertEquals("http://127.0.0.1/clip.mp4", inline.getVideoPath());
        assertEquals(ShadowVideoView.START, inline.getCurrentVideoState());
        assertEquals(View.VISIBLE, b.rootVideo.getVisibility());

        b.videoFullScreen.performClick();
        // Full screen hands the same path to the next activity under the "video" extra.
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals("http://127.0.0.1/clip.mp4", full.getStringExtra("video"));
        b.btnMap.performClick(); // the map takes the place of the video, which stops
        assertEquals(ShadowVideoView.PAUSE, inline.getCurrentVideoState());
        assertEquals(View.GONE, b.rootVideo.getVisibility());

        // Built from that intent: VideoActivity starts playback on setup, pauses on back, and
        // finishes.
        VideoActivity v = Robolectric.buildActivity(VideoActivity.class, full).setup().get();
        ShadowVideoView player = shadowOf(v.binding.videoView);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        v.onBackPressed();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertTrue(v.isFinishing());
    }

    @Test
    public void mapCardShowsTheListingAndOpensTheMapDetailWithItsMarker() {
        // Permission is held but location is switched off, so opening the detail shows a prompt
        // whose yes button opens the location source settings.
        shadowOf(app).grantPermissions(FINE);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        DetailRealStateActivity a = open(1);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.btn_yes).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // The detail map's camera is centred on listing 1 at 35.7575, 51.41.
        LatLng target = map(a.binding.mapView).getCameraPosition().target;
        assertEquals(35.7575, target.getLatitude(), 1e-6);
        assertEquals(51.41, target.getLongitude(), 1e-6);
        a.binding.btnMap.performClick();
        assertEquals(View.VISIBLE, a.binding.rootMap.getVisibility());
        // clickMap passes the latitude as a string extra; the matching marker check happens in
        // MapDetailActivity below.
        a.binding.clickMap.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("35.7575", detail.getStringExtra("lat"));

        MapDetailActivity m = Robolectric.buildActivity(MapDetailActivity.class, detail).setup().get();
        MapboxMap map = map(m.binding.mapView);
        // The marker arrives after the map is ready, so the test waits for exactly one, titled
        // with the listing's title and placed at its position.
        Backend.await(() -> map.getMarkers().size() == 1);
        Marker marker = map.getMarkers().get(0);
        assertEquals("آپارتمان ۱۲۰ متری در ونک", marker.getTitle());
        assertEquals(51.41, marker.getPosition().getLongitude(), 1e-6);
        assertEquals(35.7575, map.getCameraPosition().target.getLatitude(), 1e-6);
    }

    @Test
    public void withoutLocationPermissionTheMapsWaitAndTellTheUser() {
        DetailRealStateActivity a = open(1);
        assertEquals(120, shadowOf(a).getLastRequestedPermission().requestCode); // answered here as refused
        assertTrue(ShadowToast.showedToast("لطفا از قسمت تنظیمات گوشی،دسترسی لوکیشن را فعال کنید"));
        // Until a grant is reported, the detail map's camera stays at latitude 0.
        MapboxMap detailMap = map(a.binding.mapView);
        assertEquals(0, detailMap.getCameraPosition().target.getLatitude(), 0);
        shadowOf(app).grantPermissions(FINE);
        // The application grant and the result array both say granted, so the result is the same
        // whichever one the activity reads. The camera then moves to the listing.
        a.onRequestPermissionsResult(120, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(35.7575, detailMap.getCameraPosition().target.getLatitude(), 1e-6);
        // Denied again so that MapDetailActivity, built next, makes its own request with code 120.
        shadowOf(app).denyPermissions(FINE);

        a.binding.clickMap.performClick();
        MapDetailActivity m = Robolectric.buildActivity(MapDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(120, shadowOf(m).getLastRequestedPermission().requestCode);
        MapboxMap map = map(m.binding.mapView);
        // After the idle there is still no marker, because MapDetailActivity waits for the
        // permission. The later grant brings exactly one marker.
        Backend.idleFor(100);
        assertTrue(map.getMarkers().isEmpty());
        m.onRequestPermissionsResult(120, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Backend.await(() -> map.getMarkers().size() == 1);
    }

    @Test
    public void missingListingServerErrorAndBrokenAnswer() {
        // Listing 999 does not exist: loading ends, the data root stays visible and the title
        // stays empty. The idle lets any late callback run before the checks.
        DetailRealStateActivity missing = start(999);
        Backend.await(() -> missing.binding.shimmerSeasonRecycler.getVisibility() == View.GONE);
        Backend.idleFor(200);
        assertEquals(View.VISIBLE, missing.binding.rootData.getVisibility());
        assertEquals(0, missing.binding.txtToolbar.length());

        backend.property(1).addProperty("updated_at", "broken"); // the server fails on this listing
        DetailRealStateActivity failed = start(1);
        Backend.await(() -> failed.binding.shimmerSeasonRecycler.getVisibility() == View.GONE);
        Backend.idleFor(200);
        // A failed request leaves the title empty and keeps the screen open instead of finishing
        // it.
        assertEquals(0, failed.binding.txtToolbar.length());
        assertFalse(failed.isFinishing());

        backend.property(2).add("video", new JsonObject()); // an answer the app cannot read
        DetailRealStateActivity broken = start(2);
        // An unreadable answer shows the connection-error toast and still hides the shimmer.
        Backend.await(() -> ShadowToast.showedToast("خطا در برقراری ارتباط"));
        assertEquals(View.GONE, broken.binding.shimmerSeasonRecycler.getVisibility());
    }

    @Test
    public void aListingComingAfterTheMapStyleMovesTheCameraAndTheMapButtonWorksMeanwhile() {
        shadowOf(app).grantPermissions(FINE);
        DetailRealStateActivity a;
        MapboxMap map;
        synchronized (backend) { // the server answers once the map and its style are ready
            a = start(1);
            map = map(a.binding.mapView);
            // While the answer is held back, two clicks show the map and then hide it again,
            // returning to the picture root before the listing exists.
            Backend.idleFor(50);
            a.binding.btnMap.performClick();
            a.binding.btnMap.performClick(); // back from the map while the listing still loads
            assertEquals(View.VISIBLE, a.binding.rootPicture.getVisibility());
        }
        // Once the monitor is released, the listing arrives and moves the camera even though the
        // map style was ready first.
        Backend.await(() -> a.binding.txtToolbar.length() > 0);
        assertEquals(35.7575, map.getCameraPosition().target.getLatitude(), 1e-6);
    }
}

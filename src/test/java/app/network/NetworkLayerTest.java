/*
 * Runs the app's Retrofit ApiService and CatalogRepository against the local backend that
 * Backend.ensureStarted launches, and setUp resets it before each test. send enqueues a call and
 * blocks in Backend.await until the callback fills one of two AtomicReferences. A failure, or a
 * response delivered off the main looper, is turned into an AssertionError. body adds a 2xx check
 * on top of send and returns the parsed body. Tests chain calls that create, read back, edit and
 * delete data, then check seeded values, upload progress, a 404 answer and an empty update answer.
 */
package app.network;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.quaviren.zanjab.model.CallDataNull;
import com.quaviren.zanjab.model.CallFileUpload;
import com.quaviren.zanjab.model.categoryState.DataCategory;
import com.quaviren.zanjab.model.locations.DataLocations;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.model.terms.DataTerms;
import com.quaviren.zanjab.model.update.Update;
import com.quaviren.zanjab.model.user.CallGetUser;
import com.quaviren.zanjab.model.user.DataUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.upload.FileRequestBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.backend.StandInBackend;
import testsupport.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's network layer against the running stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /**
     * Set in setUp. Only emptyUpdateAnswerGivesNullBody uses it directly, to swap the seeded
     * update answer.
     */
    private StandInBackend backend;
    private final ApiService api = service();

    private static ApiService service() {
        Backend.ensureStarted();
        return ApiClient.getService();
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.ensureStarted();
        // Called before every test so that users, properties and favourites changed by one test
        // are not seen by the next.
        backend.reset();
    }

    /** Enqueues the call and waits for its callback, which must arrive on the main looper. */
    private static <T> Response<T> send(Call<T> call) {
        // got holds a delivered response; failed holds either the Throwable from onFailure or a
        // message String.
        AtomicReference<Response<T>> got = new AtomicReference<>();
        AtomicReference<Object> failed = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> r) {
                if (Looper.myLooper() != Looper.getMainLooper()) failed.set("callback off the main looper");
                got.set(r);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                failed.set(t);
            }
        });
        // Waits until either callback has recorded something; send returns nothing before that.
        Backend.await(() -> got.get() != null || failed.get() != null);
        // String.valueOf gives the message text for the looper case or the Throwable's toString
        // for a transport failure.
        if (failed.get() != null) throw new AssertionError(String.valueOf(failed.get()));
        return got.get();
    }

    private static <T> T body(Call<T> call) {
        Response<T> r = send(call);
        // The status code goes into the failure message. Tests that expect a non-2xx answer call
        // send directly instead.
        assertTrue("HTTP " + r.code(), r.isSuccessful());
        return r.body();
    }

    private static List<Integer> ids(List<DataRealState> list) {
        List<Integer> ids = new ArrayList<>();
        for (DataRealState p : list) ids.add(p.getId());
        return ids;
    }

    @Test
    public void locationsAreSplitIntoProvincesAndTheirCities() {
        // Results come back through the setter references passed as callbacks.
        CatalogRepository repo = new CatalogRepository(null);
        AtomicReference<List<DataLocations>> provinces = new AtomicReference<>(), cities = new AtomicReference<>();
        repo.loadProvinces(provinces::set);
        // Only the province load is awaited.
        Backend.await(() -> provinces.get() != null);
        List<String> names = new ArrayList<>();
        for (DataLocations l : provinces.get()) names.add(l.getName());
        assertEquals(Arrays.asList("اصفهان", "تهران", "فارس"), names);

        // There is no await here: cities.get() is read straight away, so the test relies on
        // loadCities delivering its list before it returns.
        repo.loadCities(1, cities::set);
        assertEquals(3, cities.get().size());
        for (DataLocations c : cities.get()) {
            assertEquals("1", c.getParentId());
            // getMap_lat returns a String, so it is parsed before the comparison.
            assertTrue(Double.parseDouble(c.getMap_lat()) > 35);
        }
    }

    @Test
    public void categoriesAndTermGroupsLoad() {
        CatalogRepository repo = new CatalogRepository(null);
        AtomicReference<List<DataCategory>> categories = new AtomicReference<>();
        AtomicReference<List<DataTerms>> terms = new AtomicReference<>();
        repo.loadCategories(categories::set);
        repo.loadTerms(terms::set);
        // Both loads are started before the single wait, so they are in flight together.
        Backend.await(() -> categories.get() != null && terms.get() != null);
        assertEquals(5, categories.get().size());
        assertEquals("ویلا", categories.get().get(1).getName());
        assertEquals("آسانسور", terms.get().get(1).getTerms().get(0).getName());
    }

    @Test
    public void userRegistersUpdatesLogsInAndRecoversPassword() {
        // System.nanoTime keeps the email unique across registrations.
        String email = "u" + System.nanoTime() + "@example.com";
        // The phone number is "09" followed by nanoTime modulo 10^9 with no zero padding. For
        // example, nanoTime 12345678901234 gives 678901234, so the phone is "09678901234".
        CallGetUser registered = body(api.registerUser(email, "09" + (System.nanoTime() % 1_000_000_000L), "pass1234", "مینا", "کریمی", "", 0));
        assertEquals("1", registered.getCode());
        int id = registered.getData().get(0).getId();

        // Only the bio and the final number are set here. The fetch below expects the registered
        // email and names to remain.
        assertEquals("1", body(api.updateUser(id, "", "", "", "", "", "خریدار", 5)).getCode());
        DataUser fetched = body(api.getUser(id)).getData().get(0);
        assertEquals(email, fetched.getEmail());
        assertEquals("خریدار", fetched.getBio());
        assertEquals("مینا کریمی", fetched.getName());
        assertTrue(fetched.getAvatar().endsWith("avatar1.png"));

        CallGetUser login = body(api.login(email, "pass1234"));
        assertEquals("1", login.getCode());
        assertEquals(id, login.getData().get(0).getId());
        assertEquals("1", body(api.forgetPassword(email)).getCode());
    }

    @Test
    public void propertiesAreFilteredAndChangedByCreateEditRenewDelete() {
        // Every property in the featured page must carry the flag "1".
        for (DataRealState p : body(api.getFeaturedProperties("publish", 0, 1, 1)).getData()) assertEquals("1", p.getIsFeatured());
        List<DataRealState> near = body(api.searchNearbyProperties(0, "35.70", "51.40", 10)).getData();
        assertFalse(near.isEmpty());
        // Distances come back as strings, and each one must be within the requested radius of 10.
        for (DataRealState p : near) assertTrue(Double.parseDouble(p.getDistance()) <= 10);

        String title = "آپارتمان تست " + System.nanoTime();
        // Creates a property for user 1 with two gallery entries. The title is made unique so the
        // read-back can be matched.
        CallDataNull created = body(api.createProperty(title, "<p>x</p>", 1, 1, 1, 12, "لواسان", 15, "35.82", "51.63", "",
                "1", "2,3", Arrays.asList("101", "203"), 2, 2, 1, 3, 200, 150, "0", "9900000000", 1400));
        assertEquals("1", created.getCode());
        // Index 0 is expected to be the property just created.
        DataRealState mine = body(api.getUserProperties(1, 1, 1)).getData().get(0);
        assertEquals(title, mine.getTitle());
        assertEquals("استخر", mine.getEmkanat().get(0).getName());
        assertEquals("سنگ", mine.getNama().get(0).getName());
        assertEquals(2, mine.getGallery().size());
        assertTrue(mine.getOriginalImage().endsWith("house1.png"));

        // The edit goes through a relative URL built from the new id.
        assertEquals("1", body(api.updatePropertyByUrl("properties/" + mine.getId(), title + " ویرایش", "<p>y</p>", 1, 1, 1, 12, "لواسان",
                15, "35.82", "51.63", "", "1", "", Arrays.asList("101"), 2, 2, 1, 3, 200, 150, "0", "9000000000", 1400)).getCode());
        // getFavoriteProperty(1, id) is used here to read a single property back by id.
        assertEquals(title + " ویرایش", body(api.getFavoriteProperty(1, mine.getId())).getData().get(0).getTitle());
        assertEquals("1", body(api.updateDate(mine.getId())).getCode());

        // After the delete, the same lookup still answers 2xx, but with an empty list.
        assertEquals("1", body(api.deleteResourceByUrl("properties/" + mine.getId() + "?user_id=1")).getCode());
        assertTrue(body(api.getFavoriteProperty(1, mine.getId())).getData().isEmpty());
    }

    @Test
    public void favouritesAreStoredPerUser() {
        assertEquals("1", body(api.addFavorite(3, 1)).getCode());
        List<DataRealState> favs = body(api.getFavoritesPage(1, 1, 1)).getData();
        assertTrue(ids(favs).contains(3));
        for (DataRealState p : favs) assertEquals("1", p.getIsFavorite());

        assertEquals("1", body(api.deleteFavoriteByUrl("favorites/3?user_id=1")).getCode());
        assertFalse(ids(body(api.getFavoritesPage(1, 1, 1)).getData()).contains(3));
    }

    @Test
    public void uploadStoresTheFileAndServesItBack() throws Exception {
        File file = File.createTempFile("photo", ".png");
        byte[] bytes = new byte[5000];
        // The bytes follow a repeating pattern, so the downloaded copy can be compared byte for
        // byte.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31);
        Files.write(file.toPath(), bytes);
        List<Integer> progress = new ArrayList<>();
        // FileRequestBody reports each progress value to the list through progress::add.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), new FileRequestBody(file, "image", progress::add));

        CallFileUpload uploaded = body(LongTimeoutApiClient.getService().uploadFile(1, part));
        assertEquals("1", uploaded.getCode());
        assertTrue(uploaded.getData().getId() > 0);
        // Progress entries may still arrive after the response, so the test waits for exactly
        // three of them. The whole sequence is then compared.
        Backend.await(() -> progress.size() == 3);
        assertEquals(Arrays.asList(0, 40, 81), progress);
        // The file is fetched synchronously from the download URL in the upload answer.
        okhttp3.Response download = new OkHttpClient().newCall(new Request.Builder().url(uploaded.getData().getDownload()).build()).execute();
        assertArrayEquals(bytes, download.body().bytes());
    }

    @Test
    public void nonSuccessAnswerHasNoBodyButAnErrorBody() throws Exception {
        // send is used rather than body because a 404 is expected. Retrofit leaves body null and
        // puts the payload in errorBody.
        Response<CallGetUser> r = send(api.getUser(999999));
        assertEquals(404, r.code());
        assertNull(r.body());
        // The error payload carries code "0".
        assertTrue(r.errorBody().string().contains("\"code\":\"0\""));
    }

    @Test
    public void emptyUpdateAnswerGivesNullBody() {
        JsonObject seeded = backend.getUpdate();
        // A null update makes the backend give an empty successful answer.
        backend.setUpdate(null);
        try {
            Response<Update> r = send(api.getUpdate());
            assertTrue(r.isSuccessful());
            // An empty 2xx answer gives a null body rather than a failure.
            assertNull(r.body());
        } finally {
            // The finally block restores the seeded update even if an assertion fails, so the call
            // below sees seeded data.
            backend.setUpdate(seeded);
        }
        Update update = body(api.getUpdate());
        assertEquals(9, update.getVersion());
        assertEquals("", update.getData().getBazar());
    }
}

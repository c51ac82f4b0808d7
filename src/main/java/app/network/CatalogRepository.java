/*
 * Fetches categories, locations, terms and user records through the shared API service and hands
 * them to small listener interfaces. Categories, terms and the full location list are kept in
 * fields, so later requests reuse them. City and province lists are filtered out of that cached
 * location list by parent id. The location picker chains province loading, a province dialog, city
 * loading and a city dialog before it reports the chosen pair. Network results arrive later
 * through Retrofit's enqueue, so callers must act inside the callback rather than read the fields
 * right after calling. One shared instance is handed out, with the latest activity attached to it.
 */
package app.network;

import android.app.Activity;

import app.dialog.SearchListDialog;

import com.quaviren.zanjab.model.categoryState.CallCategory;
import com.quaviren.zanjab.model.categoryState.DataCategory;
import com.quaviren.zanjab.model.locations.CallLocations;
import com.quaviren.zanjab.model.locations.DataLocations;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.model.terms.CallTerms;
import com.quaviren.zanjab.model.terms.DataTerms;
import com.quaviren.zanjab.model.user.CallGetUser;
import com.quaviren.zanjab.model.user.DataUser;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CatalogRepository {

    public interface CategoriesCallback { void onCategories(List<DataCategory> categories); }
    public interface LocationsCallback  { void onLocations(List<DataLocations> locations); }
    public interface TermsCallback      { void onTerms(List<DataTerms> terms); }
    /**
     * On success the user comes with an empty error string; on any failure the user is null and
     * the error carries the error body text or the exception text.
     */
    public interface UserCallback       { void onUser(DataUser user, String error); }

    /**
     * Shared instance created lazily by getInstance.
     */
    private static CatalogRepository instance;

    /**
     * A null field means not yet loaded. Once set, loadCategories returns it without a request.
     */
    public List<DataCategory> categories;
    /**
     * cities and provinces are overwritten by every call of loadCities, loadCitiesWithAll or
     * loadProvinces. allLocations is the cache filled by loadAllLocations.
     */
    public List<DataLocations> cities, provinces, allLocations;
    public List<DataTerms> terms;
    Activity activity;

    /**
     * Working state for startLocationPicker, which recreates all these lists at the start of every
     * run.
     */
    List<DataLocations> provinceList;

    List<String> region;
    List<Integer> regionIdList;

    List<DataLocations> cityLocation;
    List<String> city;
    List<Integer> cityIdList;

    /**
     * Zero and empty mean nothing chosen yet. Picking the leading id-0 entry in the city dialog
     * also leaves cityId at 0.
     */
    int regionId=0,cityId=0;
    String regionName="",cityName="";


    /**
     * Keeps the activity that dialogs and saved-user access use.
     */
    public CatalogRepository(Activity activity) {
        new DataUser();
        new DataRealState();
        this.activity=activity;
    }
    /**
     * Every call replaces the stored activity, so later dialogs attach to the most recent caller's
     * activity rather than the first one.
     */
    public static CatalogRepository getInstance(Activity activity) {
        if (instance == null) instance = new CatalogRepository(activity);
        instance.activity = activity;
        return instance;
    }


    /**
     * Requests categories with the argument 100. The callback fires only when the response has a
     * body, so on failure or an empty body it never fires and categories stays null, which makes
     * the next call request again.
     */
    public void loadCategories(CategoriesCallback cb) {
        if (categories == null) {
            ApiClient.getService().getCategories(100)
                    .enqueue(new Callback<CallCategory>() {
                        @Override public void onResponse(Call<CallCategory> call, Response<CallCategory> r) {
                            if (r.body() != null) {
                                categories = new ArrayList<>();
                                categories.addAll(r.body().getData());
                                cb.onCategories(categories);
                            }
                        }
                        @Override public void onFailure(Call<CallCategory> call, Throwable t) {
                            ZanjabApplication.logClick();
                        }
                    });
        } else cb.onCategories(categories);
    }

    /**
     * Filters the cached location list by comparing each parentId string with the id as text. For
     * example, id 5 keeps entries whose parentId is "5" and skips entries whose parentId is null.
     * A failed location load leaves an empty list.
     */
    public void loadCities(int id, LocationsCallback cb) {
                loadAllLocations(new LocationsCallback() {
                    @Override public void onLocations(List<DataLocations> list) {
                        cities = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getParentId() != null &&
                                    list.get(i).getParentId().equals(String.valueOf(id))) {
                                cities.add(list.get(i));
                            }
                        }
                        cb.onLocations(cities);
                    }
                });
    }

    /**
     * Same filter as loadCities, but the result starts with an extra entry with id 0, parent "0"
     * and coordinates "0". The list therefore always has at least one element, even when no city
     * matches.
     */
    public void loadCitiesWithAll(int id, LocationsCallback cb) {
        loadAllLocations(new LocationsCallback() {
            @Override public void onLocations(List<DataLocations> list) {
                cities = new ArrayList<>();
                DataLocations allEntry=new DataLocations();
                allEntry.setId(0);
                allEntry.setName("همه");
                allEntry.setParentId("0");
                allEntry.setMap_lat("0");
                allEntry.setMap_lng("0");

                cities.add(allEntry);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getParentId() != null &&
                            list.get(i).getParentId().equals(String.valueOf(id))) {
                        cities.add(list.get(i));
                    }
                }
                cb.onLocations(cities);
            }
        });
    }
    /**
     * Fetches every location once, then serves the cached list. The list is cached only after a
     * successful body, so a call made while the first is pending, or after a failure, requests again;
     * a failure gives the callback an empty list.
     */
    public void loadAllLocations(LocationsCallback cb) {
        if (allLocations == null) {
            ApiClient.getService().getLocations(1000, "name", "asc")
                    .enqueue(new Callback<CallLocations>() {
                        @Override public void onResponse(Call<CallLocations> call, Response<CallLocations> r) {
                            if (r.body() != null) {
                                // Copies into a new list so the cached list is separate from the
                                // response's own list.
                                allLocations=new ArrayList<>();
                                List<DataLocations> real=r.body().getData();
                                for(int i=0;i<real.size();i++) {
                                    allLocations.add(real.get(i));
                                }
                                cb.onLocations(allLocations);
                            }else {
                                // Handles the error response before giving the callback an empty
                                // list, so callers still get a result.
                                ZanjabApplication.handleErrorResponse(r);
                                cb.onLocations(new ArrayList<>());
                            }
                        }
                        @Override public void onFailure(Call<CallLocations> call, Throwable t) {
                            cb.onLocations(new ArrayList<>());
                            ZanjabApplication.logClick();
                        }
                    });
        } else cb.onLocations(allLocations);
    }

    public interface LocationPickCallback {
        void onLocationPicked(int provinceId, String provinceName, int cityId, String cityName);
    }

    /**
     * Resets the picker state and loads provinces into the first dialog. Choosing a province loads
     * its cities behind a leading id-0 entry and opens the second dialog. The callback fires only
     * after a city is chosen; dismissing either dialog without choosing reports nothing.
     */
    public void startLocationPicker( LocationPickCallback callback) {
       regionId=0;cityId=0;regionName="";cityName="";
       region=new ArrayList<>();regionIdList=new ArrayList<>();
       city=new ArrayList<>();cityIdList=new ArrayList<>();
        provinceList=new ArrayList<>();cityLocation=new ArrayList<>();

        loadProvinces(new CatalogRepository.LocationsCallback() {
            @Override public void onLocations(List<DataLocations> list) {
                provinceList.addAll(list);
                for(int i=0;i<list.size();i++){
                    region.add(list.get(i).getName());
                    // region and regionIdList are filled in the same order, so the dialog's
                    // selected index maps straight to the province id.
                    regionIdList.add(list.get(i).getId());
                }
           new SearchListDialog(activity, region, new SearchListDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String itemTitle, int index) {
                        regionId=regionIdList.get(index);
                        regionName=itemTitle;

                        // Starts a fresh city list for each province choice, so entries from an
                        // earlier choice do not carry over.
                        cityLocation=new ArrayList<>();

                        DataLocations allEntry=new DataLocations();
                        allEntry.setId(0);
                        allEntry.setName("همه");
                        allEntry.setParentId("0");
                        allEntry.setMap_lat("0");
                        allEntry.setMap_lng("0");

                        cityLocation.add(allEntry);

                        CatalogRepository.getInstance(activity).loadCities(regionId, new CatalogRepository.LocationsCallback() {
                            @Override
                            public void onLocations(List<DataLocations> locations) {
                                // Rebuilt here because the city names and ids must line up with
                                // cityLocation index by index for the second dialog.
                                city=new ArrayList<>();cityIdList=new ArrayList<>();
                                cityLocation.addAll(locations);

                                // The id-0 entry added above makes this size at least 1, so the
                                // city dialog always opens, even when the province has no cities.
                                if (cityLocation.size()>0){
                                    // Stores the first entry's id, which is the leading entry's 0,
                                    // as the location id before the user picks.
                                    ZanjabUtils.addStateModel.setLocationId(cityLocation.get(0).getId());
                                    for (int c = 0; c < cityLocation.size(); c++) {
                                        city.add(cityLocation.get(c).getName());
                                        cityIdList.add(cityLocation.get(c).getId());
                                    }
                                    new SearchListDialog(activity, city, new SearchListDialog.ItemSelectListener() {
                                        @Override
                                        public void onItemSelected(String cityTitle, int cityIndex) {
                                            // Choosing the leading entry gives cityId 0 with its
                                            // own display name.
                                            cityId=cityIdList.get(cityIndex);
                                            cityName=cityTitle;
                                            callback.onLocationPicked(regionId, regionName, cityId, cityName);
                                        }
                                    });
                                }
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Treats a location as a province when its parentId is null, "0" or empty. The provinces field
     * is replaced before the asynchronous load, so the callback fills the list that belongs to
     * this call.
     */
    public void loadProvinces(LocationsCallback cb) {
        provinces = new ArrayList<>();
        loadAllLocations(new LocationsCallback() {
            @Override public void onLocations(List<DataLocations> list) {
                for (int i = 0; i < list.size(); i++) {
                    String pid = list.get(i).getParentId();
                    if (pid == null || pid.equals("0") || pid.equals("")) {
                        provinces.add(list.get(i));
                    }
                }
                cb.onLocations(provinces);
            }
        });
    }

    /**
     * Same caching as loadCategories, with the argument 200. The callback never fires on failure
     * or on an empty body.
     */
    public void loadTerms(TermsCallback cb) {
        if (terms == null) {
            ApiClient.getService().getTerms(200)
                    .enqueue(new Callback<CallTerms>() {
                        @Override public void onResponse(Call<CallTerms> call, Response<CallTerms> r) {
                            if (r.body() != null) {
                                terms = new ArrayList<>();
                                terms.addAll(r.body().getData());
                                cb.onTerms(terms);
                            }
                        }
                        @Override public void onFailure(Call<CallTerms> call, Throwable t) {
                            ZanjabApplication.logClick();
                        }
                    });
        } else cb.onTerms(terms);
    }
    /**
     * Always makes a request, with no caching. A successful body passes the first data element to
     * the callback and then saves it through ZanjabUtils. Otherwise the error body text, or the
     * exception text if reading it fails, goes to the callback with a null user.
     */
    public void loadUser(int id, UserCallback cb) {
        ZanjabUtils.getSavedUser(activity);
        ApiClient.getService().getUser(id)
                .enqueue(new Callback<CallGetUser>() {
                    @Override
                    public void onResponse(Call<CallGetUser> call, Response<CallGetUser> response) {
                        if (response.body() != null) {
                            cb.onUser(response.body().getData().get(0), "");
                            ZanjabUtils.saveUser(activity, response.body().getData().get(0));
                        }else{
                            try {
                                cb.onUser(null, response.errorBody().string());
                                ZanjabApplication.logClick();

                            } catch (IOException e) {
                                e.printStackTrace();
                                cb.onUser(null, e.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CallGetUser> call, Throwable t) {
                        cb.onUser(null, t.toString());
                        ZanjabApplication.logClick();

                    }
                });
    }

}

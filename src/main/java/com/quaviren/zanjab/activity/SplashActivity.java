/*
 * Decides how the app starts and preloads data before opening the main screen. With no stored
 * default province, it first runs the repository's location picker, stores the chosen province and
 * city, and then runs loadInitialData. A logged-in user is refreshed from the server and saved,
 * locations are loaded, and the main activity opens; otherwise categories are loaded first. A
 * failed or empty user response swaps the logo for an error view whose retry button reruns
 * loadInitialData.
 */
package com.quaviren.zanjab.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quaviren.zanjab.model.categoryState.DataCategory;
import com.quaviren.zanjab.model.locations.DataLocations;
import com.quaviren.zanjab.model.user.CallGetUser;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.network.ApiClient;
import app.network.CatalogRepository;
import app.ui.binding.ActivitySplashBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    Activity context;
    ActivitySplashBinding binding;

    private void loadInitialData() {
        // The view is reset to the logo on every call, so a retry hides an earlier error.
        binding.rootLogo.setVisibility(View.VISIBLE);
        binding.netError.setVisibility(View.GONE);

        if (ZanjabUtils.getSavedUser(context).isLogin()) {
            ApiClient.getService().getUser(ZanjabUtils.getSavedUser(context).getId()).enqueue(new Callback<CallGetUser>() {
                @Override
                public void onResponse(Call<CallGetUser> call, Response<CallGetUser> r) {
                    // A null body also covers non-2xx responses; on success the first element of
                    // the returned data is stored as the user.
                    if (r.body() != null) {
                        ZanjabUtils.saveUser(context, r.body().getData().get(0));
                        CatalogRepository.getInstance(context).loadAllLocations(new CatalogRepository.LocationsCallback() {
                            @Override
                            public void onLocations(List<DataLocations> locations) {
                                startActivity(new Intent(context, MainActivity.class));
                                finish();
                            }
                        });

                    } else {
                        binding.rootLogo.setVisibility(View.GONE);
                        binding.netError.setVisibility(View.VISIBLE);
                        try {
                            // The error body is read and discarded; an IOException while reading
                            // it is only printed.
                            r.errorBody().string();
                            ZanjabApplication.logClick();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CallGetUser> call, Throwable th) {
                    binding.rootLogo.setVisibility(View.GONE);
                    binding.netError.setVisibility(View.VISIBLE);
                    ZanjabApplication.logClick();
                }
            });
        } else {
            CatalogRepository.getInstance(context).loadCategories(new CatalogRepository.CategoriesCallback() {
                @Override
                public void onCategories(List<DataCategory> categories) {

                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            });
        }
    }

    private void onRetryClick(View view) {

        loadInitialData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        context = this;
        // A stored province id of 0, which is also the default, means no location has been chosen
        // yet.
        if (ZanjabApplication.getIntPrefOrDefault(this, "stateIdDefaults", 0) == 0)
            CatalogRepository.getInstance(context).startLocationPicker(new CatalogRepository.LocationPickCallback() {
                @Override
                public void onLocationPicked(int stateId, String stateName, int cityId, String cityName) {
                    ZanjabApplication.setStringPref(context, "stateNameDefaults", stateName);
                    ZanjabApplication.setIntPref(context, "stateIdDefaults", stateId);
                    ZanjabApplication.setStringPref(context, "cityNameDefaults", cityName);
                    // With no city picked, the city id preference takes the province id stored
                    // just above; for example, province 8 and city 0 store 8.
                    if (cityId > 0)
                        ZanjabApplication.setIntPref(context, "cityIdDefaults", cityId);
                    else
                        ZanjabApplication.setIntPref(context, "cityIdDefaults", ZanjabApplication.getIntPref(context, "stateIdDefaults"));
                    loadInitialData();
                }
            });
        else
            loadInitialData();
        // The retry button is wired on every path, though it becomes visible only after an error.
        binding.btnTryAgain.setOnClickListener(this::onRetryClick);
    }
}

/*
 * Lets the user enter a search phrase and choose a province and city, then saves the choice as
 * defaults and returns it to the caller. setupViews loads provinces through the catalog repository
 * and preselects the stored default or the first province. The state button gets its listener only
 * once provinces exist. Picking a province reloads its cities and preselects the first; the city
 * button shows a confirmation dialog and then a city list. All these callbacks share the id, name
 * and list fields, and onSaveClick writes them to preferences and the main filter before finishing
 * with result code 1000.
 */
package com.quaviren.zanjab.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quaviren.zanjab.model.locations.DataLocations;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.dialog.InfoDialog;
import app.dialog.SearchListDialog;
import app.network.CatalogRepository;
import app.ui.binding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    List<DataLocations> states;
    List<DataLocations> cities;
    ActivitySearchBinding binding;
    Activity context;
    /**
     * A value of 0 means no province or city is chosen; onSaveClick tests both for greater than
     * zero.
     */
    int stateId = 0, cityId = 0;
    String stateName, cityName;
    /**
     * Kept parallel to cities and cityIds, so one position picks the same city in each list.
     */
    List<String> cityNames;
    List<String> stateNames;
    List<Integer> cityIds;

    private void setupViews() {

        binding.btnAccept.setOnClickListener(this::onSaveClick);

        // The progress bar stays visible until provinces arrive.
        binding.rootProgressbar.setVisibility(View.VISIBLE);
        CatalogRepository.getInstance(context).loadProvinces(new CatalogRepository.LocationsCallback() {

            // Defined inside the callback so it can be attached only after provinces load. The
            // dialog position indexes states, which matches stateNames because both are filled
            // from the same list in the same order.
            private void onStateClick(View view) {
                new SearchListDialog(context, stateNames, new SearchListDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String text, int position) {
                        stateId = states.get(position).getId();
                        stateName = states.get(position).getName();
                        binding.txtState.setText(text);
                        // Cities are reset before the load. The loaded list fills cityNames and
                        // cityIds in the same order, and the first entry becomes the selected
                        // city; an empty list hides the city button and clears the selection to ""
                        // and 0.
                        cities = new ArrayList<>();
                        CatalogRepository.getInstance(context).loadCitiesWithAll(stateId, new CatalogRepository.LocationsCallback() {
                            @Override
                            public void onLocations(List<DataLocations> citiesList) {
                                cityNames = new ArrayList<>();
                                cityIds = new ArrayList<>();
                                cities.addAll(citiesList);
                                if (cities.size() > 0) {
                                    for (int i = 0; i < cities.size(); i++) {
                                        cityNames.add(cities.get(i).getName());
                                        cityIds.add(cities.get(i).getId());
                                    }
                                    binding.btnCity.setVisibility(View.VISIBLE);
                                    binding.txtCity.setText(cityNames.get(0));
                                    cityName = cityNames.get(0);
                                    cityId = cityIds.get(0);

                                } else {
                                    binding.btnCity.setVisibility(View.GONE);
                                    cityName = "";
                                    cityId = 0;
                                }

                            }
                        });

                    }
                });
            }

            @Override
            public void onLocations(List<DataLocations> statesList) {

                binding.rootProgressbar.setVisibility(View.GONE);

                states = new ArrayList<>();
                stateNames = new ArrayList<>();

                states.addAll(statesList);
                for (int i = 0; i < statesList.size(); i++)
                    stateNames.add(statesList.get(i).getName());
                // A failed location load answers with no provinces: there is nothing to pick.
                if (states.isEmpty()) return;

                // Stored defaults win; without them the first province's id and name are used.
                stateId = ZanjabApplication.getIntPrefOrDefault(context, "stateIdDefaults", states.get(0).getId());

                stateName = ZanjabApplication.getStringPrefOrDefault(context, "stateNameDefaults", states.get(0).getName());
                binding.txtState.setText(stateName);


                binding.btnState.setOnClickListener(this::onStateClick);
            }
        });


        // The city is restored from preferences only when a non-empty name was saved, and
        // restoring it also shows the city button.
        if (!ZanjabApplication.getStringPrefOrDefault(context, "cityNameDefaults", "").equals("")) {
            binding.btnCity.setVisibility(View.VISIBLE);
            cityId = (ZanjabApplication.getIntPrefOrDefault(context, "cityIdDefaults", 0));
            cityName = ZanjabApplication.getStringPrefOrDefault(context, "cityNameDefaults", "");
            binding.txtCity.setText(cityName);
        }

        binding.btnBack.setOnClickListener(this::onBackClick);
        // The city button goes through a warning dialog before the city list appears.
        binding.btnCity.setOnClickListener(this::showStateChangeWarning);
    }

    /**
     * Province defaults are written only when a province is chosen, while the city name is always
     * written. With no city chosen, both the city id preference and the filter location fall back
     * to the province; for example, cityId 0 and stateId 8 store 8 and filter by 8.
     */
    private void onSaveClick(View view) {
        if (stateId > 0) {
            ZanjabApplication.setStringPref(context, "stateNameDefaults", stateName);
            ZanjabApplication.setIntPref(context, "stateIdDefaults", stateId);
        }
        ZanjabApplication.setStringPref(context, "cityNameDefaults", cityName);
        if (cityId > 0)
            ZanjabApplication.setIntPref(context, "cityIdDefaults", cityId);
        else
            ZanjabApplication.setIntPref(context, "cityIdDefaults", ZanjabApplication.getIntPref(context, "stateIdDefaults"));

        if (cityId > 0)
            ZanjabUtils.mainFilterModel.setLocationId(cityId);
        else
            ZanjabUtils.mainFilterModel.setLocationId(stateId);

        Intent intent = new Intent();
        intent.putExtra("param", binding.edtSearch.getText().toString());
        intent.putExtra("cityId", cityId);
        // Result code 1000 carries the search text as "param" and the chosen city id, which may be
        // 0.
        setResult(1000, intent);

        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showStateChangeWarning(View view) {
        new InfoDialog(context, "تغییر وضعیت", "با عوض کردن این قسمت استان پیش فرض شما تغییر خواهد کرد", true, new InfoDialog.InfoListener() {
            @Override
            public void onResult(Dialog dialog, boolean isYes) {
                // Cities are reloaded only when a province is chosen. The list dialog is built
                // from the current cityNames and cityIds, and a selection copies the id and name
                // at that position.
                cities = new ArrayList<>();
                if (stateId > 0) {
                    CatalogRepository.getInstance(context).loadCitiesWithAll(stateId, new CatalogRepository.LocationsCallback() {
                        @Override
                        public void onLocations(List<DataLocations> citiesList) {
                            cityNames = new ArrayList<>();
                            cityIds = new ArrayList<>();
                            cities.addAll(citiesList);
                            if (cities.size() > 0) {
                                for (int i = 0; i < cities.size(); i++) {
                                    cityNames.add(cities.get(i).getName());
                                    cityIds.add(cities.get(i).getId());
                                }
                                binding.btnCity.setVisibility(View.VISIBLE);
                                binding.txtCity.setText(cityNames.get(0));
                                cityName = cityNames.get(0);
                                cityId = cityIds.get(0);

                            } else {
                                binding.btnCity.setVisibility(View.GONE);
                                cityName = "";
                                cityId = 0;
                            }

                        }
                    });

                    new SearchListDialog(context, cityNames, new SearchListDialog.ItemSelectListener() {
                        @Override
                        public void onItemSelected(String text, int position) {
                            cityId = cityIds.get(position);
                            cityName = cityNames.get(position);

                            binding.txtCity.setText(text);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupViews reads both binding and context, so both are set before it runs.
        binding = ActivitySearchBinding.inflate(LayoutInflater.from(SearchActivity.this));
        setContentView(binding.getRoot());
        context = this;

        ZanjabApplication.logActivity();

        setupViews();
    }
}

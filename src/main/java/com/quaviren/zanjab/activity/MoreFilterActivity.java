/*
 * Lets the user narrow a listing search by bedroom, bathroom and garage counts, floor area, two
 * on/off flags and feature terms, then hands the choice back to the caller. onCreate first copies
 * the shared ZanjabUtils.mainFilterModel into the fields. It then builds three horizontal count
 * lists and two three-column term grids, and their callbacks keep those fields current. The term
 * grids are filled only once CatalogRepository delivers the term groups. On accept, applyFilters
 * writes the fields back into the shared model, keeps the shared ZanjabUtils.items label list in
 * step, and returns the same values as intent extras.
 */
package com.quaviren.zanjab.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaviren.zanjab.model.terms.DataTerms;
import com.quaviren.zanjab.model.terms.Term;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.adapter.FilterAdapter;
import app.adapter.FilterAdapter2;
import app.network.CatalogRepository;
import app.ui.binding.ActivityMoreFilterBinding;
import app.dialog.PickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the extra listing filters; it reads its starting state from
 * ZanjabUtils.mainFilterModel and, on accept, writes it back and returns result code 1200.
 */
public class MoreFilterActivity extends AppCompatActivity {
    ActivityMoreFilterBinding binding;
    /**
     * Same object as this, set in onCreate; used as the context for layout managers, adapters, the
     * repository and the picker dialog.
     */
    Activity activity;
    /**
     * Term groups from the repository: featureTerms comes from group 1 and generalTerms from group
     * 0, both filled once inside the loadTerms callback.
     */
    List<Term> featureTerms = new ArrayList<>();
    List<Term> generalTerms = new ArrayList<>();

    /**
     * Rebuilt on each accept as the string form of the feature ids followed by the general ids;
     * this list goes into the model and into the terms extra.
     */
    ArrayList<String> selectedTerms = new ArrayList<>();
    /**
     * Each holds the selected-id list last reported by its term grid's listener, which assigns the
     * adapter's list reference to it.
     */
    List<Integer> featureTermIds = new ArrayList<>();
    List<Integer> generalTermIds = new ArrayList<>();

    /**
     * Counts are positions in the 0 to +6 list, so position 6 stands for six or more; the two
     * flags are only ever 0 or 1.
     */
    int bed = 0, bathroom = 0, garages = 0, isFeatured = 0, isPicture = 0;
    /**
     * Area bounds are plain number strings without the unit. An unset minimum is "0"; an unset
     * maximum is "0" before the picker has run and "1000000" after it.
     */
    String minSquare = "0", maxSquare = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreFilterBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        activity = this;
        ZanjabApplication.logActivity();

        // Must follow inflate because it touches binding. It runs before the switch listeners are
        // attached, so its setChecked calls fire no listener, which is why it sets isPicture and
        // isFeatured itself.
        loadSavedFilters();

        // Shared by all three count lists; an item's position equals the count it stands for.
        List<String> spinnerValues = new ArrayList<>();
        spinnerValues.add("0");
        spinnerValues.add("1");
        spinnerValues.add("2");
        spinnerValues.add("3");
        spinnerValues.add("4");
        spinnerValues.add("5");
        spinnerValues.add("+6");

        binding.rvBed.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the saved count as its initial selection, and a tap stores the tapped
        // position, so tapping "+6" sets bed to 6.
        FilterAdapter2 bedAdapter = new FilterAdapter2(activity, ZanjabUtils.mainFilterModel.getBed(), spinnerValues,
                new FilterAdapter2.OnFilterSelectedListener() {
                    @Override
                    public void onItemClick(int position, String item) {
                        bed = position;
                    }
                });
        binding.rvBed.setAdapter(bedAdapter);

        binding.rvBath.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        FilterAdapter2 bathAdapter = new FilterAdapter2(activity, ZanjabUtils.mainFilterModel.getBathroom(), spinnerValues,
                new FilterAdapter2.OnFilterSelectedListener() {
                    @Override
                    public void onItemClick(int position, String item) {
                        bathroom = position;
                    }
                });
        binding.rvBath.setAdapter(bathAdapter);

        binding.rvGaraj.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        FilterAdapter2 garageAdapter = new FilterAdapter2(activity, ZanjabUtils.mainFilterModel.getGarages(), spinnerValues,
                new FilterAdapter2.OnFilterSelectedListener() {
                    @Override
                    public void onItemClick(int position, String item) {
                        garages = position;
                    }
                });
        binding.rvGaraj.setAdapter(garageAdapter);

        // Only accept produces a result; back just finishes without setting one.
        binding.btnAccept.setOnClickListener(this::applyFilters);
        binding.btnMetraj.setOnClickListener(this::showAreaPicker);
        binding.btnBack.setOnClickListener(this::cancel);

        // Both term grids are built only inside this callback, so they stay empty until the term
        // groups arrive, while the count lists and switches already work.
        CatalogRepository.getInstance(activity).loadTerms((List<DataTerms> dataTerms) -> {
            // Group 1 feeds the rvEmkanat grid and group 0 feeds the rvNama grid.
            featureTerms.addAll(dataTerms.get(1).getTerms());
            generalTerms.addAll(dataTerms.get(0).getTerms());

            List<String> featureNames = new ArrayList<>();
            List<Integer> featureIds = new ArrayList<>();
            List<Integer> selectedFeatureIds = new ArrayList<>();

            // Names and ids are parallel lists: index i in one belongs to index i in the other.
            for (int i = 0; i < featureTerms.size(); i++) {
                featureNames.add(featureTerms.get(i).getName());
                featureIds.add(featureTerms.get(i).getId());
            }

            // Saved terms are stored as strings and each is parsed back to an int, so ["12","40"]
            // becomes [12, 40]; these strings come from applyFilters as String.valueOf of ints.
            if (ZanjabUtils.mainFilterModel.getTerms() != null) {
                if (ZanjabUtils.mainFilterModel.getTerms() != null) {
                    for (int i = 0; i < ZanjabUtils.mainFilterModel.getTerms().size(); i++) {
                        selectedFeatureIds.add(Integer.parseInt(ZanjabUtils.mainFilterModel.getTerms().get(i)));
                    }
                }
            }

            FilterAdapter featureFilterAdapter = new FilterAdapter(activity, featureNames, featureIds, selectedFeatureIds,
                    new FilterAdapter.FilterListener() {
                        @Override
                        public void onFilterChanged(List<Integer> filterIds, List<String> filterNames, List<Integer> selectedIds) {
                            // Keeps only the selected ids; the full id and name lists the grid
                            // also reports are ignored.
                            featureTermIds = selectedIds;
                        }
                    });

            binding.rvEmkanat.setLayoutManager(new GridLayoutManager(activity, 3));
            binding.rvEmkanat.setAdapter(featureFilterAdapter);

            List<String> generalNames = new ArrayList<>();
            List<Integer> generalIds = new ArrayList<>();
            List<Integer> selectedGeneralIds = new ArrayList<>();

            for (int i = 0; i < generalTerms.size(); i++) {
                generalNames.add(generalTerms.get(i).getName());
                generalIds.add(generalTerms.get(i).getId());
            }

            // The same saved list is parsed again and passed as the initial selection for the
            // general grid.
            if (ZanjabUtils.mainFilterModel.getTerms() != null) {
                for (int i = 0; i < ZanjabUtils.mainFilterModel.getTerms().size(); i++) {
                    selectedGeneralIds.add(Integer.parseInt(ZanjabUtils.mainFilterModel.getTerms().get(i)));
                }
            }

            FilterAdapter generalFilterAdapter = new FilterAdapter(activity, generalNames, generalIds, selectedGeneralIds,
                    new FilterAdapter.FilterListener() {
                        @Override
                        public void onFilterChanged(List<Integer> filterIds, List<String> filterNames, List<Integer> selectedIds) {
                            generalTermIds = selectedIds;
                        }
                    });

            binding.rvNama.setLayoutManager(new GridLayoutManager(activity, 3));
            binding.rvNama.setAdapter(generalFilterAdapter);
        });

        // پیاده‌سازی Switch Listener ها
        binding.chOkazion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isFeatured = 1;
                } else {
                    isFeatured = 0;
                }
            }
        });

        binding.chIsPickture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isPicture = 1;
                } else {
                    isPicture = 0;
                }
            }
        });
    }

    /**
     * Builds two option lists of eight entries each, one for the lower and one for the upper
     * bound. Index 0 of each is a heading, and every other entry is a number with the meter
     * suffix.
     */
    private void showAreaPicker(View v) {
        List<String> minSquares = new ArrayList<>();
        List<String> maxSquares = new ArrayList<>();

        minSquares.add("حداقل");
        minSquares.add("50 متر");
        minSquares.add("70 متر");
        minSquares.add("90 متر");
        minSquares.add("150 متر");
        minSquares.add("200 متر");
        minSquares.add("300 متر");
        minSquares.add("400 متر");

        maxSquares.add("حداکثر");
        maxSquares.add("60 متر");
        maxSquares.add("80 متر");
        maxSquares.add("100 متر");
        maxSquares.add("200 متر");
        maxSquares.add("300 متر");
        maxSquares.add("500 متر");
        maxSquares.add("600 متر");

        // On each result both bounds are rewritten from the chosen index and text of the two
        // columns.
        PickerDialog dialog = new PickerDialog(activity, minSquares, maxSquares, new PickerDialog.PickerListener() {
            @Override
            public void onResult(int leftIndex, String leftItem, int rightIndex, String rightItem) {
                // Index 0 is the "no bound" heading; from index 1 on the options are real bounds.
                if (leftIndex > 0) {
                    // For example, leftIndex 2 gives "70 متر", and stripping the suffix leaves
                    // "70".
                    minSquare = leftItem.replace(" متر", "");
                } else {
                    minSquare = "0";
                    leftItem += " متراژ ";
                }
                if (rightIndex > 0) {
                    maxSquare = rightItem.replace(" متر", "");
                } else {
                    // With no maximum chosen the bound becomes 1000000, which applyFilters treats
                    // as unset when deciding whether to show the area label.
                    maxSquare = "1000000";
                    rightItem += " متراژ ";
                }
                // The label uses the picked item texts, not the parsed numbers; for index 0 it
                // shows the heading with an extra word appended.
                String areaRange = "محدوده متراژ از " + leftItem + " تا " + rightItem;
                binding.txtMetraj.setText(areaRange);
                ZanjabApplication.logClick();
            }
        });
    }

    private void cancel(View v) {
        finish();
    }

    /**
     * Order matters. The counts, flags and terms are written first, then the switch states
     * override the two flags. Next the labels in ZanjabUtils.items are synced, and finally the
     * result intent is built from the fields.
     */
    private void applyFilters(View v) {
        // A fresh list each time, so ids from an earlier accept are not carried over.
        selectedTerms = new ArrayList<>();

        for (int i = 0; i < featureTermIds.size(); i++) {
            selectedTerms.add(String.valueOf(featureTermIds.get(i)));
        }

        for (int i = 0; i < generalTermIds.size(); i++) {
            selectedTerms.add(String.valueOf(generalTermIds.get(i)));
        }

        // ذخیره مقادیر فیلتر
        ZanjabUtils.mainFilterModel.setBed(bed);
        ZanjabUtils.mainFilterModel.setGarages(garages);
        ZanjabUtils.mainFilterModel.setBathroom(bathroom);
        ZanjabUtils.mainFilterModel.setIsFeatured(isFeatured);
        ZanjabUtils.mainFilterModel.setIsPicture(isPicture);
        ZanjabUtils.mainFilterModel.setTerms(selectedTerms);

        // مدیریت آیتم‌های فعال
        if (binding.chOkazion.isChecked()) {
            // The switch state, not the isFeatured field, decides the stored flag and whether the
            // label is in the shared items list.
            ZanjabUtils.mainFilterModel.setIsFeatured(1);
            if (!ZanjabUtils.items.contains("اکازیون")) {
                ZanjabUtils.items.add("اکازیون");
            }
        } else {
            // حذف فیلتر اکازیون
            for (int i = 0; i < ZanjabUtils.items.size(); i++) {
                if (ZanjabUtils.items.get(i).equals("اکازیون")) {
                    ZanjabUtils.items.remove(i);
                }
            }
            ZanjabUtils.mainFilterModel.setIsFeatured(0);
        }

        // مدیریت فیلتر عکس
        if (binding.chIsPickture.isChecked()) {
            ZanjabUtils.mainFilterModel.setIsPicture(1);
            if (!ZanjabUtils.items.contains("عکس دار")) {
                ZanjabUtils.items.add("عکس دار");
            }
        } else {
            for (int i = 0; i < ZanjabUtils.items.size(); i++) {
                if (ZanjabUtils.items.get(i).equals("عکس دار")) {
                    ZanjabUtils.items.remove(i);
                }
            }
            ZanjabUtils.mainFilterModel.setIsPicture(0);
        }

        // مدیریت فیلتر متراژ
        ZanjabUtils.mainFilterModel.setMin_squre(minSquare);
        ZanjabUtils.mainFilterModel.setMax_squre(maxSquare);
        // An unset maximum is "0" before the picker and "1000000" after it; with both bounds unset
        // the label goes.
        if (!minSquare.equals("0") || !(maxSquare.equals("0") || maxSquare.equals("1000000"))) {
            // Example: min "70" with max "1000000" keeps the label because the minimum is set,
            // while min "0" with max "0" or "1000000" removes it.
            if (!ZanjabUtils.items.contains("متراژ")) {
                ZanjabUtils.items.add("متراژ");
            }
        } else {
            // remove(Object) drops the first equal entry and does nothing when the label is
            // absent.
            ZanjabUtils.items.remove("متراژ");
        }

        // مدیریت فیلتر خواب
        if (bed > 0) {
            // The label is added only when a nonzero count was picked; the contains check keeps it
            // from appearing twice.
            if (!ZanjabUtils.items.contains("خواب")) {
                ZanjabUtils.items.add("خواب");
            }
        }

        // مدیریت فیلتر حمام
        if (bathroom > 0) {
            if (!ZanjabUtils.items.contains("حمام")) {
                ZanjabUtils.items.add("حمام");
            }
        }

        // مدیریت فیلتر گاراژ
        if (garages > 0) {
            if (!ZanjabUtils.items.contains("پارکینگ")) {
                ZanjabUtils.items.add("پارکینگ");
            }
        }

        // مدیریت فیلتر ترم‌ها
        if (selectedTerms.size() > 0) {
            // One shared label covers both term grids; it is present when either grid contributed
            // an id.
            if (!ZanjabUtils.items.contains("امکانات و نما")) {
                ZanjabUtils.items.add("امکانات و نما");
            }
        } else {
            // حذف فیلتر ترم‌ها
            for (int i = 0; i < ZanjabUtils.items.size(); i++) {
                if (ZanjabUtils.items.get(i).equals("امکانات و نما")) {
                    ZanjabUtils.items.remove(i);
                }
            }
        }

        // Counts and flags go as ints under the model's key names, while the terms go as a JSON
        // string of the id strings built by toJson.
        Intent intent = new Intent();
        intent.putExtra("garage", garages);
        intent.putExtra("bed", bed);
        intent.putExtra("bathroom", bathroom);
        intent.putExtra("min_squre", minSquare);
        intent.putExtra("max_squre", maxSquare);
        intent.putExtra("is_featured", isFeatured);
        intent.putExtra("is_picture", isPicture);
        intent.putExtra("terms", ZanjabApplication.toJson(selectedTerms));

        // Result code 1200 tells the caller the filters were accepted; cancel leaves the result
        // unset.
        setResult(1200, intent);
        finish();
    }

    /**
     * Copies the shared model into the fields and views; called once from onCreate before the
     * lists are built.
     */
    private void loadSavedFilters() {
        bed = ZanjabUtils.mainFilterModel.getBed();
        bathroom = ZanjabUtils.mainFilterModel.getBathroom();
        garages = ZanjabUtils.mainFilterModel.getGarages();

        // Only the value 1 turns a switch on; any other value leaves it at its layout default and
        // the flag at 0.
        if (ZanjabUtils.mainFilterModel.getIsPicture() == 1) {
            binding.chIsPickture.setChecked(true);
            isPicture = 1;
        }

        if (ZanjabUtils.mainFilterModel.getIsFeatured() == 1) {
            binding.chOkazion.setChecked(true);
            isFeatured = 1;
        }

        String savedMinSquare = ZanjabUtils.mainFilterModel.getMin_squre();
        String savedMaxSquare = ZanjabUtils.mainFilterModel.getMax_squre();

        // If either saved bound is non-null, both are copied into the fields and shown as they
        // are, without unit or heading text.
        if (savedMinSquare != null || savedMaxSquare != null) {
            String areaRange = "محدوده متراژ از " + savedMinSquare + " تا " + savedMaxSquare;
            binding.txtMetraj.setText(areaRange);
            minSquare = savedMinSquare;
            maxSquare = savedMaxSquare;
        }
    }
}

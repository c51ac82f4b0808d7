/*
 * Second step of the listing flow: category, bedroom, bathroom and garage counts, title,
 * description and two groups of feature terms, all kept in the shared draft before the third step
 * opens. setupViews fills the count pickers and text fields from the draft at once, while
 * categories and terms arrive through CatalogRepository callbacks that build their adapters with
 * the draft's saved choices preselected. Picker taps write to the draft immediately; term
 * selections are held in primaryTermIds and secondaryTermIds and written, with title and
 * description, only when onNextClicked passes its checks.
 */
package com.quaviren.zanjab.activity.addTiket;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.zanjab.R;
import com.quaviren.zanjab.model.AddStateModel;
import com.quaviren.zanjab.model.categoryState.DataCategory;
import com.quaviren.zanjab.model.terms.DataTerms;
import com.quaviren.zanjab.model.terms.Term;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.adapter.FilterAdapter;
import app.adapter.FilterAdapter2;
import app.adapter.ToggleFilterAdapter;
import app.network.CatalogRepository;
import app.ui.binding.AddTicketTwoBinding;

import java.util.ArrayList;
import java.util.List;

public class AddTicket_2_Activity extends AppCompatActivity {
    AddTicketTwoBinding binding;
    Activity activity;
    /**
     * Static handle to the running instance so other steps can reach this screen; cleared when
     * that instance is destroyed.
     */
    public static Activity current;
    /**
     * Terms of the group at index 1 from loadTerms, shown in rvEmkanat; secondaryTerms takes index
     * 0 for rvNama.
     */
    List<Term> primaryTerms = new ArrayList<>();
    List<Term> secondaryTerms = new ArrayList<>();

    /**
     * Rebuilt by onNextClicked on every press from the two selection lists, primary ids first.
     */
    ArrayList<Integer> selectedTermIds = new ArrayList<>();
    /**
     * Replaced by the selected-id list each terms adapter passes to its listener; both lists start
     * empty.
     */
    List<Integer> primaryTermIds=new ArrayList<>();
    List<Integer> secondaryTermIds=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddTicketTwoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        activity = this;
        current = this;
        ZanjabApplication.logActivity();
        AddStateModel stateModel = ZanjabUtils.addStateModel;
        ZanjabApplication.logClick();
        setupViews();
        setupExtras();

        float h2 = getResources().getDimension(R.dimen.original_card_view_height);
        float h3 = getResources().getDimension(R.dimen.new_card_view_height);
        int orgHeight = Math.round(h2);
        int collapsedHeight = Math.round(h3);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) current = null;
    }

    private void setupExtras() {
    }

    private void setupViews() {
        // Opens the rules page in an external viewer through openTermsPage.
        binding.btnRouls.setOnClickListener(item -> openTermsPage(item));

        binding.btnBack.setOnClickListener(item -> onBackClicked(item));

        // Each section header toggles its panel by the panel's current visibility, turning its
        // arrow icon to 180 degrees when opening and back to 0 when closing.
        binding.rootShowEmkanat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.rvEmkanat.getVisibility() == View.VISIBLE) {
                    binding.imgEmkanat.animate().rotation(0).start();
                    ZanjabUtils.collapseView(binding.rvEmkanat);

                } else {
                    binding.imgEmkanat.animate().rotation(180).start();
                    ZanjabUtils.expandView(binding.rvEmkanat);
                }
            }
        });
        binding.rootShowNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.rvNama.getVisibility() == View.VISIBLE) {
                    binding.imgNama.animate().rotation(0).start();
                    ZanjabUtils.collapseView(binding.rvNama);

                } else {
                    ZanjabUtils.expandView(binding.rvNama);

                    binding.imgNama.animate().rotation(180).start();


                }
            }
        });
        binding.rootShowContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.edtContent.getVisibility() == View.VISIBLE) {
                    binding.imgContent.animate().rotation(0).start();
                    ZanjabUtils.collapseView(binding.edtContent);

                } else {
                    ZanjabUtils.expandViewTo(binding.edtContent, 300);

                    binding.imgContent.animate().rotation(180).start();


                }
            }
        });

        // The category adapter is attached only inside this callback, so rvCategory stays empty
        // until the categories arrive.
        CatalogRepository.getInstance(activity).loadCategories(new CatalogRepository.CategoriesCallback() {
            @Override
            public void onCategories(List<DataCategory> categories) {
                List<String> items = new ArrayList<>();
                List<Integer> categoryIds = new ArrayList<>();
                List<DataCategory> dataCategories = new ArrayList<>();


                for (int i = 0; i < categories.size(); i++) {
                    dataCategories.add(categories.get(i));
                    items.add(categories.get(i).getName());
                    categoryIds.add(categories.get(i).getId());

                }

                // -1 stays the initial selection when the draft has no category or none of the
                // loaded ids matches; with duplicate ids the last match wins.
                int catPosition = -1;


                // A category id of zero means none chosen yet, as onNextClicked also checks.
                if (ZanjabUtils.addStateModel.getCategoryId() > 0) {
                    for (int j = 0; j < categoryIds.size(); j++) {
                        if (categoryIds.get(j) == ZanjabUtils.addStateModel.getCategoryId()) {
                            catPosition = j;
                        }
                    }


                }
                ToggleFilterAdapter toggleFilterAdapter = new ToggleFilterAdapter(activity, catPosition, items, new ToggleFilterAdapter.OnToggleSelectedListener() {
                    @Override
                    public void onItemClick(int position, String name) {

                        // dataCategories is filled in the same order as items, so the tapped
                        // position gives the matching id.
                        ZanjabUtils.addStateModel.setCategoryId(dataCategories.get(position).getId());

                        // A non-empty draft title is put back; otherwise a title is suggested from
                        // the deal type (1 for sale, anything else for rent) and the tapped
                        // category name. The draft title is only written in onNextClicked, so text
                        // typed here before choosing is replaced.
                        if (ZanjabUtils.addStateModel.getTitle() != null && ZanjabUtils.addStateModel.getTitle().equals("") != true) {
                            binding.edtTitle.setText(ZanjabUtils.addStateModel.getTitle());

                        } else {
                            if (ZanjabUtils.addStateModel.getPropertyType() == 1) {
                                binding.edtTitle.setText(" خرید و فروش " + name);
                            } else {
                                binding.edtTitle.setText("رهن و اجاره " + name);
                            }
                        }
                    }
                });
                binding.rvCategory.setLayoutManager(new GridLayoutManager(activity, 3));
                binding.rvCategory.setAdapter(toggleFilterAdapter);


            }
        });

        // Seven labels shared by the bedroom, bathroom and garage pickers; the tapped position is
        // stored as the count, so "3" stores 3 and "+6" stores 6, and the draft's value is passed
        // back as the initial position.
        List<String> bedroomItems = new ArrayList<>();
        bedroomItems.add("0");
        bedroomItems.add("1");
        bedroomItems.add("2");
        bedroomItems.add("3");
        bedroomItems.add("4");
        bedroomItems.add("5");
        bedroomItems.add("+6");
        binding.rvBed.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        FilterAdapter2 bedAdaptor = new FilterAdapter2(activity, ZanjabUtils.addStateModel.getBed(), bedroomItems
                , new FilterAdapter2.OnFilterSelectedListener() {
            @Override
            public void onItemClick(int position, String name) {

                ZanjabUtils.addStateModel.setBed(position);


            }
        });
        binding.rvBed.setAdapter(bedAdaptor);

        // Title and description are filled from the draft; a null draft value leaves the field as
        // the layout defines it.
        if (ZanjabUtils.addStateModel.getTitle() != null) {
            binding.edtTitle.setText(ZanjabUtils.addStateModel.getTitle() + "");
        }
        if (ZanjabUtils.addStateModel.getContent() != null) {
            binding.edtContent.setText(ZanjabUtils.addStateModel.getContent() + "");
        }

        binding.rvBath.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        FilterAdapter2 bathroomAdaptor = new FilterAdapter2(activity, ZanjabUtils.addStateModel.getBathroom(), bedroomItems, new FilterAdapter2.OnFilterSelectedListener() {
            @Override
            public void onItemClick(int position, String name) {


                ZanjabUtils.addStateModel.setBathroom(position);


            }
        });
        binding.rvBath.setAdapter(bathroomAdaptor);

        binding.rvGaraj.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        FilterAdapter2 garageAdaptor = new FilterAdapter2(activity, ZanjabUtils.addStateModel.getGarages(), bedroomItems, new FilterAdapter2.OnFilterSelectedListener() {
            @Override
            public void onItemClick(int position, String name) {


                ZanjabUtils.addStateModel.setGarages(position);


            }
        });
        binding.rvGaraj.setAdapter(garageAdaptor);

        binding.btnNext.setOnClickListener(item -> onNextClicked(item));

        // Expects at least two term groups: index 1 feeds rvEmkanat and index 0 feeds rvNama.
        CatalogRepository.getInstance(activity).loadTerms(new CatalogRepository.TermsCallback() {
            @Override
            public void onTerms(List<DataTerms> data) {

                primaryTerms.addAll(data.get(1).getTerms());
                secondaryTerms.addAll(data.get(0).getTerms());


                List<String> items1 = new ArrayList<>();
                List<Integer> itemIds1 = new ArrayList<>();
                List<Integer> posIds1 = new ArrayList<>();


                for (int i = 0; i < primaryTerms.size(); i++) {
                    items1.add(primaryTerms.get(i).getName());
                    itemIds1.add(primaryTerms.get(i).getId());

                }
                // The draft keeps term ids as strings; parsed to integers they form this adapter's
                // preselection, and the same full list goes to the second adapter too.
                if (ZanjabUtils.addStateModel.getTerms() != null) {
                    for (int i = 0; i < ZanjabUtils.addStateModel.getTerms().size(); i++) {
                        posIds1.add(Integer.valueOf(ZanjabUtils.addStateModel.getTerms().get(i)));

                    }


                }
                FilterAdapter emkanatAdapter = new FilterAdapter(activity, items1, itemIds1, posIds1, new FilterAdapter.FilterListener() {
                    @Override
                    public void onFilterChanged(List<Integer> selectedPositions, List<String> selectedButtons, List<Integer> selectedIds) {
                        // Each report replaces the list, so the last one is what onNextClicked
                        // merges.
                        primaryTermIds = selectedIds;

                    }
                });
                binding.rvEmkanat.setLayoutManager(new GridLayoutManager(activity, 3));
                binding.rvEmkanat.setAdapter(emkanatAdapter);

                List<String> items2 = new ArrayList<>();
                List<Integer> itemIds2 = new ArrayList<>();
                List<Integer> posIds2 = new ArrayList<>();


                for (int i = 0; i < secondaryTerms.size(); i++) {
                    items2.add(secondaryTerms.get(i).getName());
                    itemIds2.add(secondaryTerms.get(i).getId());

                }
                if (ZanjabUtils.addStateModel.getTerms() != null) {
                    for (int i = 0; i < ZanjabUtils.addStateModel.getTerms().size(); i++) {
                        posIds2.add(Integer.valueOf(ZanjabUtils.addStateModel.getTerms().get(i)));

                    }


                }
                FilterAdapter namaAdapter = new FilterAdapter(activity, items2, itemIds2, posIds2, new FilterAdapter.FilterListener() {
                    @Override
                    public void onFilterChanged(List<Integer> selectedPositions, List<String> selectedButtons, List<Integer> selectedIds) {
                        secondaryTermIds = selectedIds;
                    }
                });
                binding.rvNama.setLayoutManager(new GridLayoutManager(activity, 3));
                binding.rvNama.setAdapter(namaAdapter);


            }
        });

    }

    private void openTermsPage(View item) {
        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse("https://app.example/page/شرایط-و-قوانین"));
        startActivity(browser);
    }

    private void onBackClicked(View item) {
        finish();
    }




    /**
     * Requires a title longer than three characters, so "Shop" passes while "Sho" only focuses the
     * field with a toast; a category must then be chosen, where 0 means none.
     */
    private void onNextClicked(View item) {
        if (binding.edtTitle.getText().toString().length() > 3) {

            if (ZanjabUtils.addStateModel.getCategoryId() == 0) {
                Toast.makeText(activity, "نوع کاربری ضروریست", Toast.LENGTH_SHORT).show();
            } else {

                // Primary ids then secondary ids are merged and stored as strings, replacing the
                // draft's whole term list; an id reported by both groups appears twice.
                selectedTermIds = new ArrayList<>();
                selectedTermIds.addAll(primaryTermIds);
                selectedTermIds.addAll(secondaryTermIds);

                ArrayList<String> becameStrings = new ArrayList<>();
                for (int i = 0; i < selectedTermIds.size(); i++) {
                    becameStrings.add(String.valueOf(selectedTermIds.get(i)));

                }
                ZanjabUtils.addStateModel.setTerms(becameStrings);


                // Title and description are saved only here, after both checks pass, so leaving
                // this screen with back keeps the draft's earlier values.
                ZanjabUtils.addStateModel.setTitle(binding.edtTitle.getText().toString());
                ZanjabUtils.addStateModel.setContent(binding.edtContent.getText().toString());
               
                startActivity(new Intent(activity, AddTicket_3_Activity.class));
            }

        } else {
            binding.edtTitle.requestFocus();
            Toast.makeText(activity, "عنوان آگهی ضروریست", Toast.LENGTH_SHORT).show();
        }
    }

}

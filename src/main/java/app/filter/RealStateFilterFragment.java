/*
 * Shows a paged list of published listings for the chosen location and lets the user narrow it
 * from the toolbar. onCreateView wires the views. After that, each filter action writes into the
 * shared ZanjabUtils.mainFilterModel and calls reload, which restarts at page 1. loadRealStates
 * then builds the request through listUrl from the model, the sort and the search text, and feeds
 * the answer to the adapter. Endless scrolling asks for later pages, and results from
 * SearchActivity and MoreFilterActivity come back through onActivityResult to refresh the location
 * text or the chips before reloading.
 */
package app.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaviren.zanjab.R;
import com.quaviren.zanjab.activity.DetailRealStateActivity;
import com.quaviren.zanjab.activity.MainMapActivity;
import com.quaviren.zanjab.activity.MoreFilterActivity;
import com.quaviren.zanjab.activity.SearchActivity;
import com.quaviren.zanjab.model.MainFilterModel;
import com.quaviren.zanjab.model.categoryState.DataCategory;
import com.quaviren.zanjab.model.realState.CallRealState;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.utils.PriceFormatter;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.adapter.ClickableStringAdapter;
import app.adapter.ListingAdapter;
import app.adapter.ToggleFilterAdapter;
import app.dialog.FourOptionDialog;
import app.network.ApiClient;
import app.network.CatalogRepository;
import app.network.RealStateHolder;
import app.ui.binding.FragmentMainBinding;
import app.ui.binding.MainBinding;
import lib.paging.EndlessScroll;
import lib.paging.LoadMoreListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Main's listings tab: the published listings of the chosen location, paged, with the toolbar's
 * filter panels (deal type, category, price), sort, location search, more filters and the nearby
 * map. Every filter lives in ZanjabUtils.mainFilterModel and goes to the server in the request.
 */
public class RealStateFilterFragment extends Fragment {

    /**
     * Static so MainActivity can see which filter panel is open.
     */
    public static FragmentMainBinding binding;
    /**
     * Main's binding, for its drawer; kept for the instances the tab switch makes without it.
     */
    static MainBinding mainBinding;
    Activity activity;
    ListingAdapter adapter;
    /**
     * Empty until CatalogRepository's callback in onCreateView replaces it, so the category grid
     * starts with no chips.
     */
    List<DataCategory> categories = new ArrayList<>();
    /**
     * Last page requested: onLoadMore increments it before the call, and reload sets it back to 1.
     */
    int page = 1;
    /**
     * FourOptionDialog's choice: 0 new, 1 old, 2 lowest price, 3 highest price.
     */
    int sort = 0;
    /**
     * Position in categories of the highlighted chip, or -1 for none. showCategories and chip taps
     * set it, but only applyCategory writes it into the filter.
     */
    int categoryIndex = -1;
    /**
     * Search text SearchActivity returns as "param".
     */
    String search = "";

    /**
     * Leaves mainBinding as the last one-argument constructor set it, so the drawer button still
     * has a binding to open.
     */
    public RealStateFilterFragment() {
    }

    /**
     * Writes the static field, so later instances made with the no-argument constructor reach the
     * same drawer.
     */
    public RealStateFilterFragment(MainBinding mainBinding) {
        RealStateFilterFragment.mainBinding = mainBinding;
    }

    /**
     * Closes the open filter panel and its shade, and greys the toolbar's filter buttons again.
     */
    public static void resetFilterButtons(Activity activity) {
        // Needs binding to be set by onCreateView first. It closes all three panels, whichever was
        // open, so openPanel can start from a closed state.
        binding.rootFilterPrice.setVisibility(View.GONE);
        binding.rootFilterSell.setVisibility(View.GONE);
        binding.rootFilterType.setVisibility(View.GONE);
        binding.backDrawer.setVisibility(View.GONE);
        binding.toolbarMain.txtFilterPrice.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.toolbarMain.txtFilterSell.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.toolbarMain.txtFilterType.setTextColor(activity.getResources().getColor(R.color.grey_800));
    }

    /**
     * The listing request: GET properties with every filter of the model as a query parameter (0
     * or empty means any), sent through getByUrl.
     */
    private String listUrl(int page) {
        MainFilterModel filter = ZanjabUtils.mainFilterModel;
        // Uri.Builder percent-encodes each value, so search text with spaces stays one parameter.
        // The last two parameters come from sort: 0 gives created_at desc, 1 created_at asc, 2
        // price asc and 3 price desc.
        Uri.Builder url = Uri.parse("properties").buildUpon()
                .appendQueryParameter("status", "publish")
                .appendQueryParameter("fav_id", "" + ZanjabUtils.getSavedUser(activity).getId())
                .appendQueryParameter("page", "" + page)
                .appendQueryParameter("location_id", "" + filter.getLocationId())
                .appendQueryParameter("category_id", "" + filter.getCategoryId())
                .appendQueryParameter("property_type", "" + filter.getPropertyType())
                .appendQueryParameter("price_type", "" + filter.getPrice_type())
                .appendQueryParameter("min_price", ZanjabUtils.nullToEmpty(filter.getMin_price()))
                .appendQueryParameter("max_price", ZanjabUtils.nullToEmpty(filter.getMax_price()))
                .appendQueryParameter("min_deposit", ZanjabUtils.nullToEmpty(filter.getMin_deposit()))
                .appendQueryParameter("max_deposit", ZanjabUtils.nullToEmpty(filter.getMax_deposit()))
                .appendQueryParameter("bed", "" + filter.getBed())
                .appendQueryParameter("bathroom", "" + filter.getBathroom())
                .appendQueryParameter("garages", "" + filter.getGarages())
                .appendQueryParameter("min_squre", ZanjabUtils.nullToEmpty(filter.getMin_squre()))
                .appendQueryParameter("max_squre", ZanjabUtils.nullToEmpty(filter.getMax_squre()))
                .appendQueryParameter("is_featured", "" + filter.getIsFeatured())
                .appendQueryParameter("isPicture", "" + filter.getIsPicture())
                .appendQueryParameter("search", search)
                .appendQueryParameter("orderby", sort < 2 ? "created_at" : "price")
                .appendQueryParameter("order", sort == 0 || sort == 3 ? "desc" : "asc");
        // Each term becomes its own terms[] parameter, so two terms add terms[]=a&terms[]=b; with
        // no terms, none is sent.
        if (filter.getTerms() != null) {
            for (String term : filter.getTerms()) {
                url.appendQueryParameter("terms[]", term);
            }
        }
        return url.build().toString();
    }

    /**
     * Fetches one page and appends it to the adapter. Both callbacks hide the progress bar, the
     * shimmer and the swipe spinner, whether the server answers or the call fails.
     */
    private void loadRealStates(int page) {
        // Page 1 is a fresh list: the loaded cards go and the shimmer shows until it arrives.
        if (page == 1) {
            adapter.clear();
            binding.shimmerSeasonRecycler.setVisibility(View.VISIBLE);
        }
        binding.progressbar.setVisibility(View.VISIBLE);
        ApiClient.getService().getByUrl(listUrl(page)).enqueue(new Callback<CallRealState>() {
            @Override
            public void onResponse(Call<CallRealState> call, Response<CallRealState> response) {
                binding.progressbar.setVisibility(View.GONE);
                binding.shimmerSeasonRecycler.setVisibility(View.GONE);
                binding.mainSwipe.setRefreshing(false);
                // A body without data is handed to handleErrorResponse, and the list keeps the
                // cards it already had.
                if (response.body() != null && response.body().getData() != null) {
                    // An empty page after the first is the end of the list: nothing is added.
                    adapter.addListings(response.body().getData());
                    // Only an empty first page means that no listing matched the filters, so only
                    // that case shows the toast.
                    if (page == 1 && response.body().getData().size() == 0) {
                        Toast.makeText(activity, "آگهی با این مشخصات پیدا نشد", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ZanjabApplication.handleErrorResponse(response);
                }
            }

            @Override
            public void onFailure(Call<CallRealState> call, Throwable t) {
                binding.progressbar.setVisibility(View.GONE);
                binding.shimmerSeasonRecycler.setVisibility(View.GONE);
                binding.mainSwipe.setRefreshing(false);
                ZanjabApplication.showNetworkErrorToast(activity);
            }
        });
    }

    /**
     * Filter changes, sort changes, swipes and returning screens all come through here, so the
     * list is cleared and refetched from page 1.
     */
    private void reload() {
        page = 1;
        loadRealStates(page);
    }

    /**
     * Builds "province - city" from the saved prefs, or just the province when no city is saved.
     * The search text wins over both, and when the chosen text is empty the field keeps what it
     * had.
     */
    private void showLocation() {
        String place = ZanjabApplication.getStringPrefOrDefault(activity, "stateNameDefaults", "");
        String city = ZanjabApplication.getStringPrefOrDefault(activity, "cityNameDefaults", "");
        if (!city.equals("")) {
            place = place + " - " + city;
        }
        String text = search.equals("") ? place : search;
        if (!text.equals("")) {
            binding.toolbarMain.txtSearch.setText(text);
        }
    }

    /**
     * The chips name the filters MoreFilterActivity has set (ZanjabUtils.items); a chip opens it.
     */
    private void showFilterChips() {
        binding.mainFilterList.setAdapter(new ClickableStringAdapter(activity, ZanjabUtils.items, (position, item) -> openMoreFilter(null)));
        // The chip row is hidden while no more-filter is set, for example after clearFilters
        // empties the items.
        binding.mainFilterList.setVisibility(ZanjabUtils.items.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the category chips and preselects the one whose id equals the filter's category; if
     * none matches, categoryIndex stays -1 and no chip is selected.
     */
    private void showCategories() {
        List<String> names = new ArrayList<>();
        categoryIndex = -1;
        for (int i = 0; i < categories.size(); i++) {
            names.add(categories.get(i).getName());
            if (categories.get(i).getId() == ZanjabUtils.mainFilterModel.getCategoryId()) {
                categoryIndex = i;
            }
        }
        // A tap only moves categoryIndex; nothing reloads until the accept button runs
        // applyCategory.
        binding.rvCategory.setAdapter(new ToggleFilterAdapter(activity, categoryIndex, names, (position, item) -> categoryIndex = position));
    }

    /**
     * Works as a toggle: resetFilterButtons closes every panel first. Tapping the open panel's
     * button therefore only closes it, while tapping another button switches panels.
     */
    private void openPanel(CardView panel, TextView button) {
        boolean wasOpen = panel.getVisibility() == View.VISIBLE;
        resetFilterButtons(activity);
        if (!wasOpen) {
            panel.setVisibility(View.VISIBLE);
            binding.backDrawer.setVisibility(View.VISIBLE);
            button.setTextColor(activity.getResources().getColor(R.color.pink_Base));
        }
    }

    private void openSellPanel(View v) {
        // Type 1 checks sell and 2 checks mortgage; any other stored value leaves both radio
        // buttons unchecked.
        binding.rbFilterSell.setChecked(ZanjabUtils.mainFilterModel.getPropertyType() == 1);
        binding.rbFilterMortgage.setChecked(ZanjabUtils.mainFilterModel.getPropertyType() == 2);
        openPanel(binding.rootFilterSell, binding.toolbarMain.txtFilterSell);
    }

    private void openPricePanel(View v) {
        // A rent listing has two prices: the deposit in the first row and the rent in the second.
        if (ZanjabUtils.mainFilterModel.getPropertyType() == 2) {
            binding.txtFilterPriceMPrice.setText("رهن (میلیون تومان)");
            binding.rootFilterPriceMRent.setVisibility(View.VISIBLE);
        } else {
            binding.txtFilterPriceMPrice.setText("قیمت (میلیون تومان)");
            binding.rootFilterPriceMRent.setVisibility(View.GONE);
        }
        openPanel(binding.rootFilterPrice, binding.toolbarMain.txtFilterPrice);
    }

    private void applyDealType(View v) {
        // The old type is kept to detect a switch. If neither radio button is checked, the type
        // stays as it was.
        int type = ZanjabUtils.mainFilterModel.getPropertyType();
        if (binding.rbFilterSell.isChecked()) {
            ZanjabUtils.mainFilterModel.setPropertyType(1);
            binding.toolbarMain.txtFilterSell.setText("خرید و فروش");
        } else if (binding.rbFilterMortgage.isChecked()) {
            ZanjabUtils.mainFilterModel.setPropertyType(2);
            binding.toolbarMain.txtFilterSell.setText("رهن و اجاره");
        }
        // The other deal type's price bounds go, from the filter and from the price panel.
        if (type != ZanjabUtils.mainFilterModel.getPropertyType()) {
            // Switching from 1 to 2, for example, empties all four bounds, so a sale price range
            // is not sent as a rent range.
            ZanjabUtils.mainFilterModel.setMin_price(null);
            ZanjabUtils.mainFilterModel.setMax_price(null);
            ZanjabUtils.mainFilterModel.setMin_deposit(null);
            ZanjabUtils.mainFilterModel.setMax_deposit(null);
            binding.edtFilterMinPrice.setText("");
            binding.edtFilterMaxPrice.setText("");
            binding.edtFilterMinRent.setText("");
            binding.edtFilterMaxRent.setText("");
        }
        resetFilterButtons(activity);
        reload();
    }

    private void applyCategory(View v) {
        // With no chip chosen (-1), the category stays unchanged, but the panel still closes and
        // the list reloads.
        if (categoryIndex >= 0) {
            ZanjabUtils.mainFilterModel.setCategoryId(categories.get(categoryIndex).getId());
            binding.toolbarMain.txtFilterType.setText(categories.get(categoryIndex).getName());
        }
        resetFilterButtons(activity);
        reload();
    }

    private void applyPrice(View v) {
        // The first row is read once. In rent mode (type 2) it becomes the deposit bounds and the
        // rent row becomes the price bounds. Otherwise it is the price range and the deposit
        // bounds are cleared, and empty fields are stored as empty strings.
        String first = binding.edtFilterMinPrice.getText().toString(), firstMax = binding.edtFilterMaxPrice.getText().toString();
        if (ZanjabUtils.mainFilterModel.getPropertyType() == 2) {
            ZanjabUtils.mainFilterModel.setMin_deposit(first);
            ZanjabUtils.mainFilterModel.setMax_deposit(firstMax);
            ZanjabUtils.mainFilterModel.setMin_price(binding.edtFilterMinRent.getText().toString());
            ZanjabUtils.mainFilterModel.setMax_price(binding.edtFilterMaxRent.getText().toString());
        } else {
            ZanjabUtils.mainFilterModel.setMin_price(first);
            ZanjabUtils.mainFilterModel.setMax_price(firstMax);
            ZanjabUtils.mainFilterModel.setMin_deposit(null);
            ZanjabUtils.mainFilterModel.setMax_deposit(null);
        }
        // price_type: 1 negotiable only, 2 fixed price only, 0 either.
        boolean negotiable = binding.chTavafoghi.isChecked(), fixed = binding.chTMinPrice.isChecked();
        // Both boxes checked or both unchecked give 0; only negotiable gives 1; only fixed gives
        // 2.
        ZanjabUtils.mainFilterModel.setPrice_type(negotiable == fixed ? 0 : negotiable ? 1 : 2);
        resetFilterButtons(activity);
        reload();
    }

    /**
     * Starts a fresh MainFilterModel but carries the location id over, so clearing keeps the
     * chosen city. Chips, search and sort reset too, and the views are redrawn from the new state
     * before a single reload.
     */
    private void clearFilters(View v) {
        int locationId = ZanjabUtils.mainFilterModel.getLocationId();
        ZanjabUtils.mainFilterModel = new MainFilterModel();
        ZanjabUtils.mainFilterModel.setLocationId(locationId);
        ZanjabUtils.items.clear();
        search = "";
        sort = 0;
        binding.edtFilterMinPrice.setText("");
        binding.edtFilterMaxPrice.setText("");
        binding.edtFilterMinRent.setText("");
        binding.edtFilterMaxRent.setText("");
        binding.chTavafoghi.setChecked(false);
        binding.chTMinPrice.setChecked(false);
        binding.toolbarMain.txtFilterSell.setText("نوع معامله");
        binding.toolbarMain.txtFilterType.setText("دسته‌بندی");
        showCategories();
        showFilterChips();
        showLocation();
        resetFilterButtons(activity);
        reload();
    }

    private void openMoreFilter(View v) {
        // Request code 1200 is the one handled by the second branch of onActivityResult.
        startActivityForResult(new Intent(activity, MoreFilterActivity.class), 1200);
    }

    /**
     * The fields take millions of toman, so six zeros are appended before formatting: typing 25
     * previews the formatted 25000000 followed by the currency word. An empty field clears the
     * preview.
     */
    private TextWatcher pricePreview(TextView preview) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                preview.setText(s.length() > 0 ? new PriceFormatter().format(s + "000000") + "تومان" : "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is static and is replaced on each inflate, so resetFilterButtons works on the
        // newest view.
        binding = FragmentMainBinding.inflate(inflater, container, false);
        activity = getActivity();
        ZanjabApplication.logFragment();

        // The list is of the location chosen at first run or in SearchActivity.
        if (ZanjabUtils.mainFilterModel.getLocationId() == 0) {
            // The pref's default is also 0, so a user with no saved city keeps location id 0.
            ZanjabUtils.mainFilterModel.setLocationId(ZanjabApplication.getIntPrefOrDefault(activity, "cityIdDefaults", 0));
        }
        showLocation();

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Gets the screen width in pixels from the default display.
        adapter = new ListingAdapter(size.x, activity, new ListingAdapter.ListingClickListener() {
            @Override
            public void onListingClick(DataRealState item, int position) {
                Intent intent = new Intent(activity, DetailRealStateActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        binding.mainList.setLayoutManager(new LinearLayoutManager(activity));
        binding.mainList.setAdapter(adapter);
        // page is incremented before the request, so the n-th scroll load asks for page n+1.
        new EndlessScroll().attach(binding.mainList, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRealStates(++page);
            }
        });
        binding.mainSwipe.setOnRefreshListener(this::reload);

        binding.mainFilterList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        showFilterChips();
        binding.rvCategory.setLayoutManager(new GridLayoutManager(activity, 3));
        // Categories arrive asynchronously; showCategories runs again once they do, to mark the
        // filter's current category.
        CatalogRepository.getInstance(activity).loadCategories(list -> {
            categories = list;
            showCategories();
        });

        // Relies on the static mainBinding set by the one-argument constructor.
        binding.toolbarMain.btnDrawer.setOnClickListener(v -> mainBinding.drawer.openDrawer(GravityCompat.END));
        // Request code 1000 is the one used for the search screen.
        binding.toolbarMain.txtSearch.setOnClickListener(v -> startActivityForResult(new Intent(activity, SearchActivity.class), 1000));
        binding.toolbarMain.btnMoreFilter.setOnClickListener(this::openMoreFilter);
        binding.toolbarMain.btnMap.setOnClickListener(v -> startActivity(new Intent(activity, MainMapActivity.class)));
        binding.toolbarMain.filterSell.setOnClickListener(this::openSellPanel);
        binding.toolbarMain.filterType.setOnClickListener(v -> openPanel(binding.rootFilterType, binding.toolbarMain.txtFilterType));
        binding.toolbarMain.filterPrice.setOnClickListener(this::openPricePanel);
        binding.backDrawer.setOnClickListener(v -> resetFilterButtons(activity));

        binding.btnFilterTypeAccept.setOnClickListener(this::applyDealType);
        binding.btnFilterCategoryAccept.setOnClickListener(this::applyCategory);
        binding.btnFilterPriceAccept.setOnClickListener(this::applyPrice);
        binding.btnFilterClear.setOnClickListener(this::clearFilters);
        binding.btnFilterClearSecond.setOnClickListener(this::clearFilters);
        // Min and max share one preview line, which shows whichever field changed last.
        binding.edtFilterMinPrice.addTextChangedListener(pricePreview(binding.txtPersianPrice));
        binding.edtFilterMaxPrice.addTextChangedListener(pricePreview(binding.txtPersianPrice));
        binding.edtFilterMinRent.addTextChangedListener(pricePreview(binding.txtPersianRent));
        binding.edtFilterMaxRent.addTextChangedListener(pricePreview(binding.txtPersianRent));

        // The dialog opens on the current sort, and a choice reloads from page 1.
        binding.btnSort.setOnClickListener(v -> new FourOptionDialog(activity, sort, position -> {
            sort = position;
            reload();
        }));

        // The first load uses page, which is 1 for a new instance.
        loadRealStates(page);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, the value the returning screen sets: 1000 for search and 1200
        // for more filters.
        if (resultCode == 1000) {
            // SearchActivity saved the location into the filter model already.
            search = data.getStringExtra("param") == null ? "" : data.getStringExtra("param").trim();
            showLocation();
            reload();
        } else if (resultCode == 1200) {
            showFilterChips();
            reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A listing changed on its detail screen comes back through the holder.
        RealStateHolder.getInstance(activity).fetchRealState(new RealStateHolder.RealStateCallback() {
            @Override
            public void onRealState(DataRealState realState) {
                // Only a non-null listing is passed on, and the adapter swaps it into the matching
                // card.
                if (realState != null) {
                    adapter.updateListing(realState);
                }
            }
        });
    }
}

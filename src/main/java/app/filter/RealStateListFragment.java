/*
 * Shows a paged, pull-to-refresh list of listings fetched from the favorites endpoint for the
 * saved user, and opens the detail screen with the listing id when a row is tapped. loadRealStates
 * handles every page: page 1 clears the adapter and shows a shimmer placeholder. Each reply either
 * appends items or, on a null body or a network failure, hides the list and shows the empty text.
 * page and hasData are shared by the first load, by the refresh listener that resets both, and by
 * the endless-scroll listener that advances page.
 */
package app.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaviren.zanjab.activity.DetailRealStateActivity;
import com.quaviren.zanjab.model.realState.CallRealState;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.adapter.FavoritesAdapter;
import app.network.ApiClient;
import app.ui.binding.FragmentMyFavoritesBinding;
import lib.paging.EndlessScroll;
import lib.paging.LoadMoreListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class RealStateListFragment extends Fragment {

    FragmentMyFavoritesBinding binding;
    Activity activity;
    FavoritesAdapter adapter;

    /**
     * Next page to request; it is 1 on creation and after a refresh.
     */
    int page = 1;
    private boolean showBackButton;
    /**
     * Set once any page returns items, until a refresh. After that, an empty page leaves the list
     * as it is instead of showing the empty text.
     */
    boolean hasData = false;


    public RealStateListFragment() {
    }

    /**
     * Stored in the arguments bundle so it survives the framework recreating the fragment through
     * the empty constructor.
     */
    public RealStateListFragment(boolean showBackButton) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("showBackButton", showBackButton);
        setArguments(arguments);
    }

    private void loadRealStates(int page) {
        if (page == 1) {
            if (adapter != null) {
                // adapter is null during the first load from onCreateView, which runs before the
                // adapter is built.
                adapter.clear();
            }
            binding.shimmerSeasonRecycler.setVisibility(View.VISIBLE);

        }

        binding.progressbar.setVisibility(View.VISIBLE);
        // The saved user's id fills both of the first two arguments.
        ApiClient.getService().getFavoritesPage(ZanjabUtils.getSavedUser(activity).getId(), ZanjabUtils.getSavedUser(activity).getId(), page).enqueue(new Callback<CallRealState>() {
            @Override
            public void onResponse(Call<CallRealState> call, Response<CallRealState> response) {
                binding.progressbar.setVisibility(View.GONE);
                binding.shimmerSeasonRecycler.setVisibility(View.GONE);
                binding.mainSwipe.setRefreshing(false);

                if (response.body() != null) {
                    // With items, the list is shown and the items are appended after whatever
                    // earlier pages added; page 1 has already cleared the adapter.
                    if (response.body().getData().size() > 0) {
                        hasData = true;
                        binding.mainList.setVisibility(View.VISIBLE);
                        binding.txtEmpty.setVisibility(View.GONE);
                        ZanjabApplication.logToast("Response Size > " + response.body().getData().size());
                        adapter.addItems(response.body().getData());
                    } else if (!hasData) {
                        binding.txtEmpty.setVisibility(View.VISIBLE);
                        binding.mainList.setVisibility(View.GONE);
                    }
                } else {
                    // Unlike an empty page, a null body always hides the list, even when earlier
                    // pages had loaded items.
                    binding.mainList.setVisibility(View.GONE);
                    binding.txtEmpty.setVisibility(View.VISIBLE);
                    try {
                        // Read and discarded before logging.
                        response.errorBody().string();
                        ZanjabApplication.logClick();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            // A network failure hides the list and shows the empty text, whatever hasData holds.
            @Override
            public void onFailure(Call<CallRealState> call, Throwable t1) {
                ZanjabApplication.logToast("Error Response");
                binding.mainList.setVisibility(View.GONE);
                binding.shimmerSeasonRecycler.setVisibility(View.GONE);
                binding.txtEmpty.setVisibility(View.VISIBLE);
                binding.progressbar.setVisibility(View.GONE);

                binding.mainSwipe.setRefreshing(false);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMyFavoritesBinding.inflate(inflater, container, false);
        activity = getActivity();
        showBackButton = getArguments() != null && getArguments().getBoolean("showBackButton");
        ZanjabApplication.logActivity();

        // Runs before the adapter and the scroll listener are set up below; the reply arrives
        // later, after onCreateView returns.
        loadRealStates(page);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        binding.mainSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                hasData = false;
                // Only a refresh checks the login. Without one, the list is hidden and the empty
                // text is set to a fixed message in place of a request.
                if (ZanjabUtils.getSavedUser(activity).isLogin()) {
                    loadRealStates(page);
                } else {
                    binding.mainList.setVisibility(View.GONE);
                    binding.txtEmpty.setVisibility(View.VISIBLE);
                    binding.txtEmpty.setText("لطفا ابتدا وارد شوید");
                }

            }
        });
        adapter = new FavoritesAdapter(width, activity, new FavoritesAdapter.FavoriteClickListener() {
            @Override
            public void onFavoriteClick(DataRealState realState, int position) {
                Intent intent = new Intent(activity, DetailRealStateActivity.class);
                intent.putExtra("id", realState.getId());
                startActivity(intent);
            }
        });

        ZanjabApplication.logActivity();
        binding.mainList.setLayoutManager(new LinearLayoutManager(activity));
        binding.mainList.setAdapter(adapter);
        new EndlessScroll().attach(binding.mainList, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the call, so the first scroll load asks for page 2.
                loadRealStates(++page);
            }
        });

        // The click listener below is wired either way; only the button's visibility depends on
        // the flag.
        if (showBackButton) {
            binding.btnBack.setVisibility(View.VISIBLE);

        }
        // Finishes the host activity rather than popping the fragment.
        binding.btnBack.setOnClickListener(v -> getActivity().finish());

        return binding.getRoot();

    }


}

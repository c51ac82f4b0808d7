/*
 * Shows the saved user's own listings in a paged list with pull-to-refresh, appending each page
 * the server returns. loadRealStates is the single entry point: page 1 clears the adapter and
 * shows a shimmer placeholder, and every call sends one request with the saved user's id and the
 * page number. The page and hasData fields are shared by the first load in onCreateView, by the
 * refresh listener, which resets both, and by the endless-scroll listener, which advances page.
 * Tapping a row opens the detail screen with the listing id. onResume patches one row whenever
 * RealStateHolder supplies a non-null listing.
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
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaviren.zanjab.activity.DetailRealStateActivity;
import com.quaviren.zanjab.model.realState.CallRealState;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.adapter.OwnedRealStateAdapter;
import app.network.ApiClient;
import app.network.RealStateHolder;
import app.ui.binding.MyTicketBinding;
import lib.paging.EndlessScroll;
import lib.paging.LoadMoreListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * Paged list of the saved user's own listings. On a failed or non-2xx reply it leaves the list
 * and empty text as they were.
 */
public class MyTicketFragment extends Fragment {

    MyTicketBinding binding;
    Activity activity;
    OwnedRealStateAdapter adapter;
    /**
     * Next page to request; it starts at 1 and goes back to 1 on refresh.
     */
    int page = 1;
    /**
     * Set when any page returns items and cleared on refresh; while it is set, an empty page
     * leaves the list showing.
     */
    boolean hasData = false;
    private boolean showBackButton;

    public MyTicketFragment() {
    }

    /**
     * The flag goes into the arguments bundle rather than a field, so it is still there when the
     * framework recreates the fragment through the empty constructor.
     */
    public MyTicketFragment(boolean showBackButton) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("showBackButton", showBackButton);
        setArguments(arguments);
    }


    /**
     * Closes the whole host activity, not just this fragment.
     */
    private void onBackClicked(View v) {
        getActivity().finish();
    }

    private void loadRealStates(int page) {
        if (page == 1) {
            // The first load in onCreateView runs before the adapter is created, so adapter is
            // still null at that point.
            if (adapter != null) {
                adapter.clearItems();
            }
            binding.shimmerSeasonRecycler.setVisibility(View.VISIBLE);
        }
        binding.progressbar.setVisibility(View.VISIBLE);

        // The saved user's id is sent as both of the first two arguments.
        ApiClient.getService().getUserProperties(ZanjabUtils.getSavedUser(activity).getId(), ZanjabUtils.getSavedUser(activity).getId(), page).enqueue(new Callback<CallRealState>() {
            @Override
            public void onResponse(Call<CallRealState> call, Response<CallRealState> response) {
                binding.progressbar.setVisibility(View.GONE);
                binding.mainSwipe.setRefreshing(false);
                binding.shimmerSeasonRecycler.setVisibility(View.GONE);


                // Items are appended to what the adapter already holds, which page 1 cleared
                // beforehand; an empty page after earlier data changes nothing on screen.
                if (response.body() != null) {
                    if (response.body().getData().size() > 0) {
                        hasData = true;
                        binding.mainList.setVisibility(View.VISIBLE);
                        binding.txtEmpty.setVisibility(View.GONE);
                        ZanjabApplication.logToast("Response Size > " + response.body().getData().size());
                        // adapter is set by the time this runs, because the callback is delivered
                        // after onCreateView has finished.
                        adapter.addItems(response.body().getData());
                    } else if (!hasData) {
                        binding.txtEmpty.setVisibility(View.VISIBLE);
                        binding.mainList.setVisibility(View.GONE);
                    }
                } else {
                    try {
                        // The error body is read and discarded before logging.
                        response.errorBody().string();
                        ZanjabApplication.logClick();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<CallRealState> call, Throwable t1) {
                ZanjabApplication.logToast("Error Response");
                binding.mainSwipe.setRefreshing(false);
                binding.progressbar.setVisibility(View.GONE);
                binding.shimmerSeasonRecycler.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = MyTicketBinding.inflate(inflater, container, false);
        RelativeLayout rootLayout = binding.getRoot();
        ZanjabApplication.logFragment();
        activity = getActivity();
        showBackButton = getArguments() != null && getArguments().getBoolean("showBackButton");
        if (showBackButton){
            binding.btnBack.setVisibility(View.VISIBLE);
        }
        // Called before adapter is assigned below; the null check in loadRealStates covers that
        // case.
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
                // Without a saved login, no request is sent; the list is hidden and the empty text
                // is set to a fixed message instead.
                if (ZanjabUtils.getSavedUser(activity).isLogin()) {
                    loadRealStates(page);
                } else {
                    binding.mainList.setVisibility(View.GONE);
                    binding.txtEmpty.setVisibility(View.VISIBLE);
                    binding.txtEmpty.setText("لطفا ابتدا وارد شوید");
                }
            }
        });
        binding.btnBack.setOnClickListener(this::onBackClicked);
        // The screen width measured above is handed to the adapter.
        adapter = new OwnedRealStateAdapter(width, activity, new OwnedRealStateAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(DataRealState realState, int position) {
                Intent intent = new Intent(getActivity(), DetailRealStateActivity.class);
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
                // Pre-increment advances the shared page before loading, so page 1 is followed by
                // page 2; a later refresh sets it back to 1.
                loadRealStates(++page);
            }
        });
        return rootLayout;

    }


    @Override
    public void onResume() {
        super.onResume();
        RealStateHolder.getInstance(getActivity()).fetchRealState(new RealStateHolder.RealStateCallback() {
            @Override
            public void onRealState(DataRealState realState) {
                if (realState != null) {
                    // onResume runs after onCreateView, so adapter already exists here.
                    adapter.updateItem(realState);
                }
            }
        });
    }
}

/*
 * Feeds the main listings screen. Position 0 is a header with a horizontal banner of featured
 * listings, and each later position shows the DataRealState at position - 1 in listings. Binding
 * the header builds a RealStateAdapter, stores it in horizontalAdapter and fills it from a
 * featured-properties request. A listing card can be tapped to open it through
 * ListingClickListener, or its save button toggles it in or out of favorites. The toggle calls the
 * add or delete endpoint and, on code "1", redraws that card. updateListing lets outside code push
 * a changed listing into both the main list and the banner.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.quaviren.zanjab.R;
import com.quaviren.zanjab.activity.LoginActivity;
import com.quaviren.zanjab.model.favorites.CallAddToFavorites;
import com.quaviren.zanjab.model.realState.CallRealState;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.network.ApiClient;
import app.ui.binding.ItemMainListBinding;
import app.ui.binding.LayoutMainBannerListBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the listings only; adapter positions run one ahead of these indexes because of the
     * header.
     */
    List<DataRealState> listings = new ArrayList<>();
    private Activity activity;
    private ListingClickListener clickListener;
    /**
     * Only passed on to the banner's RealStateAdapter.
     */
    private int parentWidth;

    public ListingAdapter(int parentWidth, Activity activity, ListingClickListener clickListener) {
        this.parentWidth = parentWidth;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    /**
     * The header row remains after clearing, because getItemCount adds one even for an empty list.
     */
    public void clear() {
        this.listings = new ArrayList<>();
        notifyDataSetChanged();
    }

    public interface ListingClickListener {
        void onListingClick(DataRealState item, int position);
    }

    /**
     * Refers to the adapter made by the latest header bind; it stays null until the header has
     * been bound once, which updateListing checks.
     */
    RealStateAdapter horizontalAdapter;

    /**
     * Appends to the end with no check against listings already held.
     */
    public void addListings(List<DataRealState> listings) {
        this.listings.addAll(listings);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0 and 1 arrive here, as getItemViewType returns nothing else.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(LayoutMainBannerListBinding.inflate(LayoutInflater.from(activity)));

            case 1:
                return new ListingViewHolder(ItemMainListBinding.inflate(LayoutInflater.from(activity)));

            default: {
                return null;
            }
        }
    }

    private void bindHeader(LayoutMainBannerListBinding binding, Activity activity) {
        // The callback passed is empty, so none of the banner adapter's events are handled here.
        horizontalAdapter = new RealStateAdapter(parentWidth, activity, new RealStateAdapter.RealStateCallback() {
        });
        // reverseLayout is true, so the banner lays out its first item from the end side of the
        // row.
        binding.mainBannerList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        binding.mainBannerList.setAdapter(horizontalAdapter);
        RealStateAdapter bannerAdapter = horizontalAdapter;
        // The header banner fetches the first page of featured listings for the saved user each
        // time the header is bound, and rebinding creates a new horizontal adapter.
        ApiClient.getService().getFeaturedProperties("publish", ZanjabUtils.getSavedUser(activity).getId(), 1, 1).enqueue(new Callback<CallRealState>() {
            @Override
            public void onResponse(Call<CallRealState> call, Response<CallRealState> response) {
                if (response.body() != null) {
                    // Into this bind's adapter: a later bind's fetch must not add to it twice.
                    bannerAdapter.addItems(response.body().getData());
                } else {
                    try {
                        // The error body is read and dropped; an IOException while reading only
                        // prints a stack trace.
                        response.errorBody().string();
                        ZanjabApplication.logClick();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure is ignored, and the banner stays empty.
            @Override
            public void onFailure(Call<CallRealState> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position 0 is the banner header, listings start at position 1
        int index = position - 1;
        if (holder instanceof ListingViewHolder) {

            // Only listing holders reach this line, and they never sit at position 0, so index is
            // at least 0.
            DataRealState listing = listings.get(index);
            ListingViewHolder viewHolder = (ListingViewHolder) holder;
            ItemMainListBinding binding = viewHolder.binding;

            Glide.with(activity)
                    .load(listing.getOriginalImage())
                    .error(R.mipmap.no_image_small)
                    .into(binding.imgBanner);

            binding.txtTime.setText(listing.getTitle());
            binding.txtRoomCount.setText(listing.getTimeAgo());
            // The main image is added to the gallery count: 3 gallery files plus a non-empty
            // original image show 4, and no gallery with no image shows 0.
            int filesCount = listing.getGallery() != null ? listing.getGallery().size() : 0;
            if (listing.getOriginalImage() != null && !listing.getOriginalImage().equals("")) {
                filesCount += 1;
            }
            binding.txtImageCount.setText("" + filesCount);

            // The gallery badge depends on the gallery alone, so a listing with only a main image
            // gets a count of 1 while rootGalery is hidden.
            if (listing.getGallery() == null || listing.getGallery().size() == 0)
                binding.rootGalery.setVisibility(View.GONE);
            else
                binding.rootGalery.setVisibility(View.VISIBLE);


            String videoUrl = listing.getVideo();
            if (videoUrl != null && !videoUrl.equals("")) {
                binding.isVideo.setVisibility(View.VISIBLE);
            } else {
                binding.isVideo.setVisibility(View.GONE);
            }

            binding.txtTitle.setText(listing.getCatname());
            // getLocationName must not be null, since trim() is called on it directly.
            String loc = listing.getLocationName().trim();
            binding.txtArea.setText(loc);
            binding.txtMetraj.setText(listing.getSquare() + " متر");
            ((TextView) binding.getRoot().findViewById(R.id.txtPrice2)).setText(listing.getBed() + " اتاق");
            if (listing.getPropertyType() == 1) {
                binding.txtMPrice2.setText("خرید و فروش");
            } else {
                binding.txtMPrice2.setText("رهن و اجاره");
            }
            String formattedPrice = ZanjabUtils.formatPrice(listing.getPropertyType(), listing.getPrice());
            binding.txtPrice1.setText(formattedPrice);
            if (listing.getPropertyType() == 1) {
                binding.txtMPrice1.setText("قیمت :  ");
            } else {
                binding.txtMPrice1.setText("قیمت اجاره :  ");
                ZanjabApplication.logClick();
            }
            // Null, and any value other than "1", shows the outline icon.
            if (listing.getIsFavorite() != null) {
                if (listing.getIsFavorite().equals("1")) {
                    binding.btnSave.setImageResource(R.drawable.ic_addfav2);
                } else {
                    binding.btnSave.setImageResource(R.drawable.ic_addfav);
                }
            } else {
                binding.btnSave.setImageResource(R.drawable.ic_addfav);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position here is the adapter position, one more than the list index, so the
                    // first listing reports 1.
                    clickListener.onListingClick(listing, position);
                }
            });
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users are sent to LoginActivity, and nothing else changes.
                    if (ZanjabUtils.checkLoggedIn(activity)) {
                        if (listing.getIsFavorite() != null) {
                            if (listing.getIsFavorite().equals("1")) {
                                // The local flag flips before any server reply arrives. On the add
                                // path the request is queued first and the flag set right after,
                                // and both happen before any callback can run.
                                listing.setIsFavorite("0");
                                removeFromFavorites(listing, binding,position);
                            } else {
                                addToFavorites(listing, binding, position);
                                listing.setIsFavorite("1");
                            }
                        } else {
                            // A null flag counts as not favorite and takes the add path.
                            listing.setIsFavorite("1");
                            addToFavorites(listing, binding, position);
                        }
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                }
            });
        } else { // HeaderViewHolder
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            bindHeader(headerHolder.binding, activity);
        }
    }

    /**
     * Posts an add for this listing and the saved user. position is the adapter position, so the
     * list index is position - 1: adapter position 3 is listings index 2.
     */
    public void addToFavorites(DataRealState listing, ItemMainListBinding binding, int position) {
        ApiClient.getService().addFavorite(listing.getId(), ZanjabUtils.getSavedUser(activity).getId()).enqueue(new Callback<CallAddToFavorites>() {
            @Override
            public void onResponse(Call<CallAddToFavorites> call, Response<CallAddToFavorites> response) {
                if (response.body() != null) {
                    if (response.body().getCode().equals("1")) {
                        // On code "1" the filled icon is set at once. The same object is then put
                        // back at its index and the row rebound, so onBindViewHolder redraws it
                        // from the flag set on click.
                        binding.btnSave.setImageResource(R.drawable.ic_addfav2);
                        listings.remove(position - 1);
                        listings.add(position - 1, listing);
                        notifyItemChanged(position);
                    }
                    // The server's message is shown for any parsed body, whether or not the code
                    // was "1".
                    Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    ZanjabApplication.handleErrorResponse(response);
                }
            }

            @Override
            public void onFailure(Call<CallAddToFavorites> call, Throwable t) {
                ZanjabApplication.showNetworkErrorToast(activity);
            }
        });

    }

    /**
     * Uses the same path pattern as the favorites screen: listing 42 and user 7 give
     * "favorites/42?user_id=7". On code "1" the row stays in the list and is only redrawn with the
     * outline icon.
     */
    public void removeFromFavorites(DataRealState listing, ItemMainListBinding binding, int position) {
        int userId = ZanjabUtils.getSavedUser(activity).getId();
        String url = "favorites/" + listing.getId() + "?user_id=" + userId;
        ApiClient.getService().deleteFavoriteByUrl(url).enqueue(new Callback<CallAddToFavorites>() {
            @Override
            public void onResponse(Call<CallAddToFavorites> call, Response<CallAddToFavorites> response) {
                if (response.body() != null) {
                    if (response.body().getCode().equals("1")) {
                        binding.btnSave.setImageResource(R.drawable.ic_addfav);
                        listings.remove(position - 1);
                        listings.add(position - 1, listing);
                        notifyItemChanged(position);
                    }
                    Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    ZanjabApplication.handleErrorResponse(response);
                }
            }

            @Override
            public void onFailure(Call<CallAddToFavorites> call, Throwable t) {
                // A network failure leaves the list unchanged.
                ZanjabApplication.showNetworkErrorToast(activity);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The header sits only at 0, and every other position is a listing card.
        return position == 0 ? 0 : 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the header, so an empty list still gives 1.
        return listings != null ? listings.size() + 1 : 0;
    }

    /**
     * Replaces every entry whose id matches with the given object and notifies i + 1 for the
     * header offset; a match at index 0 redraws adapter position 1. If a header has been bound,
     * the banner is updated as well. With no match, the main list gains nothing.
     */
    public void updateListing(DataRealState listing) {
        for (int i = 0; i < listings.size(); i++) {
            if (listings.get(i).getId() == listing.getId()) {
                listings.remove(i);
                listings.add(i, listing);
                notifyItemChanged(i + 1);
            }
        }
        if (horizontalAdapter != null) {
            horizontalAdapter.updateItem(listing);
        }
    }

    class ListingViewHolder extends RecyclerView.ViewHolder {
        ItemMainListBinding binding;

        public ListingViewHolder(ItemMainListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        LayoutMainBannerListBinding binding;

        public HeaderViewHolder(LayoutMainBannerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

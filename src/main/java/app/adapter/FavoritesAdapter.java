/*
 * Shows a user's saved listings as cards in a RecyclerView and lets the user drop one from
 * favorites. Rows come from addItems, which appends to items, and from clear, which swaps in an
 * empty list; onBindViewHolder fills each card's binding from the DataRealState at that index.
 * When the user is logged in, tapping the save button sends a delete request through ApiClient;
 * when the server answers code "1", the row is taken out of items and its removal is animated.
 * When the user is not logged in, the same tap opens LoginActivity. Tapping the card itself hands
 * the item and its bind-time position to the FavoriteClickListener.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.quaviren.zanjab.R;
import com.quaviren.zanjab.activity.LoginActivity;
import com.quaviren.zanjab.model.favorites.CallAddToFavorites;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.network.ApiClient;
import app.ui.binding.FavoritesItemBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every row, with no header, so adapter position equals list index. It is
     * package-visible, appended to by addItems and replaced whole by clear.
     */
    List<DataRealState> items = new ArrayList<>();
    private Activity activity;
    private FavoriteClickListener clickListener;

    /**
     * parentWidth is accepted but not stored.
     */
    public FavoritesAdapter(int parentWidth, Activity activity, FavoriteClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
    }

    /**
     * Swaps in a new empty list and reports a full data-set change, so every card is dropped at
     * once with no per-row animation.
     */
    public void clear() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public interface FavoriteClickListener {
        void onFavoriteClick(DataRealState item, int position);
    }

    /**
     * Appends after the rows already shown, with no duplicate check, so adding the same list twice
     * shows each listing twice.
     */
    public void addItems(List<DataRealState> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent view, so the card root does not get layout params from the
        // RecyclerView.
        return new FavoritesViewHolder(FavoritesItemBinding.inflate(LayoutInflater.from(activity)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click listeners below capture this object, so they act on the listing bound here
        // rather than on whatever later fills this index.
        DataRealState item = items.get(position);
        FavoritesViewHolder viewHolder = (FavoritesViewHolder) holder;
        FavoritesItemBinding binding = viewHolder.binding;

        Glide.with(activity)
                .load(item.getOriginalImage())
                .error(R.mipmap.no_image_small)
                .into(binding.imgBanner);

        // The title goes into txtTime and the time-ago text into txtRoomCount, as in
        // ListingAdapter.
        binding.txtTime.setText(item.getTitle());
        binding.txtRoomCount.setText(item.getTimeAgo());

        binding.txtTitle.setText(item.getCatname());
        // getLocationName must not return null, since trim() is called on it directly.
        String loc = item.getLocationName().trim();
        binding.txtArea.setText(loc);
        // Size and bed count get fixed suffixes appended; txtPrice2 is looked up by id rather than
        // through a binding field.
        binding.txtMetraj.setText(item.getSquare() + " متر");
        ((TextView) binding.getRoot().findViewById(R.id.txtPrice2)).setText(item.getBed() + " اتاق");

        // As in the listing adapter, a null gallery counts as none.
        if (item.getGallery() == null || item.getGallery().size() == 0)
            binding.rootGalery.setVisibility(View.GONE);
        else
            binding.rootGalery.setVisibility(View.VISIBLE);

        // The video badge shows only for a non-null, non-empty URL; a whitespace-only URL still
        // counts as a video.
        String videoUrl = item.getVideo();
        if (videoUrl != null && !videoUrl.equals("")) {
            binding.isVideo.setVisibility(View.VISIBLE);
        } else {
            binding.isVideo.setVisibility(View.GONE);
        }

        // The count here is the gallery size alone, with the main image not added, and a null
        // gallery gives 0.
        binding.txtImageCount.setText("" +  (item.getGallery() != null ? item.getGallery().size() : 0));

        // Only type 1 gets the first label; every other value, including 0 or any unknown type,
        // gets the second.
        if (item.getPropertyType() == 1) {
            binding.txtMPrice2.setText("خرید و فروش");
        } else {
            binding.txtMPrice2.setText("رهن و اجاره");
        }

        // formatPrice also receives the type, and the label beside the price follows the same
        // type-1 split.
        String formattedPrice = ZanjabUtils.formatPrice(item.getPropertyType(), item.getPrice());
        binding.txtPrice1.setText(formattedPrice);
        if (item.getPropertyType() == 1) {
            binding.txtMPrice1.setText("قیمت :  ");
        } else {
            binding.txtMPrice1.setText("قیمت اجاره :  ");
            ZanjabApplication.logClick();
        }

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ZanjabUtils.checkLoggedIn(activity)) {
                    // The flag is cleared before the request is sent, so the item already reads as
                    // not favorite while the delete is pending.
                    item.setIsFavorite("0");
                    removeFromFavorites(item, position);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
        // Only the exact string "1" shows the filled icon; null, "0" or anything else shows the
        // outline one.
        if (item.getIsFavorite() != null) {
            if (item.getIsFavorite().equals("1")) {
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
                // position is the value from this bind, so after earlier rows are removed it can
                // differ from the row's current index.
                clickListener.onFavoriteClick(item, position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for all rows, so any holder can be reused for any position.
        return 1;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever rows shift.
        return i;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class FavoritesViewHolder extends RecyclerView.ViewHolder {
        FavoritesItemBinding binding;

        public FavoritesViewHolder(FavoritesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Sends a delete for one favorite using a hand-built path: listing id 42 and user id 7 give
     * "favorites/42?user_id=7". It needs a saved user, and the save button reaches it only after
     * checkLoggedIn passes. The reply arrives later on the callback, by which time rows may have
     * moved.
     */
    public void removeFromFavorites(DataRealState listing, int position) {
        int userId = ZanjabUtils.getSavedUser(activity).getId();
        String url = "favorites/" + listing.getId() + "?user_id=" + userId;
        ApiClient.getService().deleteFavoriteByUrl(url).enqueue(new Callback<CallAddToFavorites>() {
            @Override
            public void onResponse(Call<CallAddToFavorites> call, Response<CallAddToFavorites> response) {
                if (response.body() != null) {
                    if (response.body().getCode().equals("1")) {
                        // On success the item leaves the list, since this list holds only
                        // favorites: at its current index, as earlier removals move the rows.
                        int index = items.indexOf(listing);
                        items.remove(index);
                        notifyItemRemoved(index);
                    }
                    // The server's message is shown for any parsed body, whether or not its code
                    // was "1"; a null body goes to handleErrorResponse instead.
                    Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    ZanjabApplication.handleErrorResponse(response);
                }
            }

            @Override
            public void onFailure(Call<CallAddToFavorites> call, Throwable t) {
                // A transport failure leaves items untouched, and the favorite flag stays as the
                // click set it.
                ZanjabApplication.showNetworkErrorToast(activity);
            }
        });
    }

}

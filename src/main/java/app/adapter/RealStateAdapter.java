/*
 * Shows listings as cards sized to half the parent width. Each card has an image, title, rooms and
 * area, featured and gallery badges, a price and a save button. Tapping a card opens
 * DetailRealStateActivity with the listing id under "id". The save button flips the model's
 * favorite flag, calls the add or remove favorite API and redraws every row. Rows are appended
 * through addItems and replaced one by one through updateItem.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.activity.DetailRealStateActivity;
import com.quaviren.zanjab.activity.LoginActivity;
import com.quaviren.zanjab.model.favorites.CallAddToFavorites;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.network.ApiClient;
import app.ui.binding.SameCategoryItemBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class RealStateAdapter extends RecyclerView.Adapter<RealStateAdapter.RealStateViewHolder> {
    List<DataRealState> items = new ArrayList<>();
    private int parentWidth;
    private Activity activity;

    public RealStateAdapter(int parentWidth, Activity activity, RealStateCallback callback) {
        this.parentWidth = parentWidth;
        this.activity = activity;
    }

    @Override
    public RealStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RealStateViewHolder(SameCategoryItemBinding.inflate(LayoutInflater.from(activity)));
    }

    /**
     * Unsaves the listing for the signed-in user with a URL such as favorites/42?user_id=7. On
     * code "1" it sets the outline icon and rebinds the row. A null body goes to the shared error
     * handler and a failure shows the network toast.
     */
    public void removeFavorite(DataRealState model, SameCategoryItemBinding binding, int position) {
        int userId = ZanjabUtils.getSavedUser(activity).getId();
        String url = "favorites/" + model.getId() + "?user_id=" + userId;

        ApiClient.getService().deleteFavoriteByUrl(url).enqueue(new Callback<CallAddToFavorites>() {
            @Override
            public void onResponse(Call<CallAddToFavorites> call, Response<CallAddToFavorites> response) {
                if (response.body() != null) {
                    if (response.body().getCode().equals("1")) {
                        binding.btnSave.setImageResource(R.drawable.ic_addfav);
                        items.remove(position);
                        items.add(position, model);
                        notifyItemChanged(position);
                    }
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
     * Replaces every item whose id matches with the given model and rebinds those rows. An unknown
     * id changes nothing.
     */
    public void updateItem(DataRealState model) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == model.getId()) {
                items.remove(i);
                items.add(i, model);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    /**
     * Marks the property as saved for the current user and sets the filled icon on code "1". A
     * null body goes to the shared error handler.
     */
    public void addFavorite(DataRealState model, SameCategoryItemBinding binding, int position) {
        int userId = ZanjabUtils.getSavedUser(activity).getId();
        int proId = model.getId();

        ApiClient.getService().addFavorite(proId, userId).enqueue(new Callback<CallAddToFavorites>() {
            @Override
            public void onResponse(Call<CallAddToFavorites> call, Response<CallAddToFavorites> response) {
                if (response.body() != null) {
                    if (response.body().getCode().equals("1")) {
                        binding.btnSave.setImageResource(R.drawable.ic_addfav2);
                        items.remove(position);
                        items.add(position, model);
                        notifyItemChanged(position);
                    }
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
     * Appends the items and redraws every row.
     */
    public void addItems(List<DataRealState> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RealStateViewHolder holder, int position) {
        DataRealState model = items.get(position);
        SameCategoryItemBinding binding = holder.binding;

        // Each bind resets the card to half of parentWidth with wrapped height. For example, 1080
        // gives 540.
        binding.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(parentWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A null gallery counts as none.
        if (model.getGallery() == null || model.getGallery().size() == 0) {
            binding.rootGalery.setVisibility(View.GONE);
        } else {
            binding.rootGalery.setVisibility(View.VISIBLE);
        }

        // The count adds one for a non-empty main image. A gallery of 3 plus an image gives 4, and
        // neither gives 0.
        int extras = 0;
        if (model.getOriginalImage() != null && !model.getOriginalImage().equals("")) {
            extras = 1;
        }

        binding.txtImageCount.setText(""+((model.getGallery() != null ? model.getGallery().size() : 0) + extras));

        Glide.with(activity).load(model.getOriginalImage()).error(R.mipmap.no_image_small).into(binding.imgBanner);
        binding.txtTitle.setText(model.getTitle());
        model.getLocationName().trim();
        binding.txtRoomCountArea.setText(model.getBed() + " خوابه، " + model.getSquare() + " متر ");
        // The featured badge hides for a null or "0" flag and shows for any other value.
        if (model.getIsFeatured() == null || model.getIsFeatured().equals("0")){
            binding.rootIsFeature.setVisibility(View.GONE);
        }else {
            binding.rootIsFeature.setVisibility(View.VISIBLE);
        }

        // Only "1" gives the filled icon. Null or any other value gives the outline.
        if (model.getIsFavorite() != null) {
            if (model.getIsFavorite().equals("1")) {
                binding.btnSave.setImageResource(R.drawable.ic_addfav2);
            } else {
                binding.btnSave.setImageResource(R.drawable.ic_addfav);
            }
        } else {
            binding.btnSave.setImageResource(R.drawable.ic_addfav);
        }

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZanjabUtils.checkLoggedIn(activity)) {

                    if (model.getIsFavorite() != null) {
                        if (model.getIsFavorite().equals("1")) {
                            model.setIsFavorite("0");
                            removeFavorite(model, holder.binding, position);
                        } else {
                            addFavorite(model, holder.binding, position);
                            model.setIsFavorite("1");
                        }
                    } else {
                        model.setIsFavorite("1");
                        addFavorite(model, holder.binding, position);
                    }
                    // Re-storing the model and calling notifyDataSetChanged redraws the icon from
                    // the flipped flag before the server answers. On success, the callbacks set
                    // the same icon again.
                    items.remove(position);
                    items.add(position, model);
                    notifyDataSetChanged();
                } else {
                    // Without a saved login, the tap opens LoginActivity and changes nothing.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });

        String priceData = ZanjabUtils.formatPrice(model.getPropertyType(), model.getPrice());
        binding.txtPrice1.setText(priceData);
        // logClick fires on every bind of a non-sale listing, including rebinds after a save.
        if (model.getPropertyType() != 1) {
            ZanjabApplication.logClick();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is passed, so the detail screen works from that id rather than from
                // this model.
                Intent intent = new Intent(activity, DetailRealStateActivity.class);
                intent.putExtra("id", model.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a row only while the list keeps its order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so holders are reused across positions and each bind sets
        // every view that varies.
        return 1;
    }

    class RealStateViewHolder extends RecyclerView.ViewHolder {

        SameCategoryItemBinding binding;

        public RealStateViewHolder(SameCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Empty callback type that the constructor accepts.
     */
    public interface RealStateCallback {
    }

}

/*
 * Lists property listings with owner actions. Each row shows image, title, category, location,
 * size, rooms, price and moderation status. The More button opens a dialog to edit, delete or
 * renew the listing. Editing copies the listing into the shared draft ZanjabUtils.addStateModel
 * and starts AddTicket_1_Activity. Delete and renew call the API and then restart the current
 * activity to reload. The save button flips the model's favorite flag and then asks the API to add
 * or remove the favorite. Rows come from addItems, which appends, and clearItems, which starts
 * over.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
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
import com.quaviren.zanjab.activity.addTiket.AddTicket_1_Activity;
import com.quaviren.zanjab.model.AddStateModel;
import com.quaviren.zanjab.model.CallDataNull;
import com.quaviren.zanjab.model.favorites.CallAddToFavorites;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.dialog.ConfirmDialog;
import app.dialog.OptionInputDialog;
import app.dialog.OptionsDialog;
import app.network.ApiClient;
import app.ui.binding.MyTicketItemBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class OwnedRealStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for the rows; addItems copies elements into it and clearItems swaps in a new
     * empty list.
     */
    List<DataRealState> items = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener listener;

    public OwnedRealStateAdapter(int parentWidth, Activity activity, OnItemClickListener listener) {

        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Builds an edit draft from the listing: it marks the draft as edited, copies the listing's
     * fields and sets the saved user as both creator and owner. It stores the draft in the static
     * ZanjabUtils.addStateModel before starting AddTicket_1_Activity. A saved user must exist,
     * since its id is read twice.
     */
    private void editProperty(DataRealState model) {

        AddStateModel addStateModel = new AddStateModel();
        // The draft keeps the price in millions, as the server sends it and step 3 sends it back; a
        // sale price (type 1) is cut to whole millions by the cast, which also cuts off values
        // beyond the int range. Non-numeric text throws.
        String price= model.getPropertyType() == 1?String.valueOf((int) Double.parseDouble(model.getPrice())):String.valueOf(Double.parseDouble(model.getPrice()));
        // The round trip through Long stores the deposit as whole-number text.
        Long deposit = Long.valueOf(model.getDeposit());
        addStateModel.setEdited(true);

        addStateModel.setId(model.getId());
        addStateModel.setTitle(model.getTitle());
        addStateModel.setCreate_user(ZanjabUtils.getSavedUser(activity).getId());
        addStateModel.setUser_id(ZanjabUtils.getSavedUser(activity).getId());
        addStateModel.setContent(model.getContent());
        addStateModel.setBed(model.getBed());
        addStateModel.setBathroom(model.getBathroom());
        addStateModel.setSquare(model.getSquare());
        addStateModel.setGarages(model.getGarages());
        addStateModel.setYear_built(model.getYearBuilt());
        addStateModel.setArea(model.getArea());
        addStateModel.setPrice(price);
        addStateModel.setDeposit(String.valueOf(deposit));
        addStateModel.setPropertyType(model.getPropertyType());
        addStateModel.setLocationId(model.getLocationId());
        addStateModel.setCategoryId(model.getCategoryId());
        addStateModel.setAddress(model.getAddress());
        addStateModel.setGallery(model.getGallery());
        addStateModel.setVideoUrl(model.getVideo());
        addStateModel.setOriginalImage(model.getOriginalImage());
        addStateModel.setImageId(model.getImageId());
        addStateModel.setGalleryId(model.getGalleryId());
        // Terms merge the ids of the Emkanat entries, followed by those of the Nama entries, into
        // one list of strings. For example, Emkanat ids 3 and 7 with Nama id 12 give
        // ["3","7","12"]. A null list of either kind throws.
        ArrayList<String> terms = new ArrayList<>();
        for (int i = 0; i < model.getEmkanat().size(); i++) {
            terms.add(String.valueOf(model.getEmkanat().get(i).getId()));
        }
        for (int i = 0; i < model.getNama().size(); i++) {
            terms.add(String.valueOf(model.getNama().get(i).getId()));
        }
        addStateModel.setTerms(terms);
        addStateModel.setMapLatitude(model.getMapLat());
        addStateModel.setMapLongitude(model.getMapLng());
        // A missing featured flag becomes 0, and a non-numeric one throws in Integer.valueOf.
        String isFeatured = model.getIsFeatured();
        if (isFeatured!= null) {
            addStateModel.setIsFeatured(Integer.valueOf(isFeatured));
        }else {
            addStateModel.setIsFeatured(0);
        }
        ZanjabUtils.addStateModel = addStateModel;
        Intent intent = new Intent(activity, AddTicket_1_Activity.class);
        activity.startActivity(intent);
    }

    /**
     * Option 0 edits, 1 asks for the reason and then deletes the listing, and any other value
     * renews its date. The anchor is not used.
     */
    private void showActionMenu(DataRealState model, View anchor) {

        new OptionsDialog(activity, new OptionsDialog.OptionListener() {
            @Override
            public void onOptionSelected(int option) {
                if (option == 1) {
                    // Delete first collects input through OptionInputDialog. The option and text
                    // it returns are not sent: only the listing id and user id go into the URL.
                    new OptionInputDialog(activity, new OptionInputDialog.InputListener() {
                        @Override
                        public void onInput(int option, String content) {
                            int userId = ZanjabUtils.getSavedUser(activity).getId();
                            // For example, listing 42 and user 7 give properties/42?user_id=7.
                            String url = "properties/" + model.getId() + "?user_id=" + userId;
                            ApiClient.getService().deleteResourceByUrl(url).enqueue(new Callback<CallDataNull>() {
                                @Override
                                public void onResponse(Call<CallDataNull> call, Response<CallDataNull> response) {
                                    if (response.body() != null) {
                                        if (response.body().getCode().equals("1")) {
                                            Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                        // Any non-null body restarts the activity to reload the
                                        // list, but only code "1" shows the server message. A null
                                        // body or a network failure leaves the screen as it is.
                                        activity.finish();
                                        activity.startActivity(activity.getIntent());
                                    }
                                }

                                @Override
                                public void onFailure(Call<CallDataNull> call, Throwable t) {}
                            });
                        }
                    });
                } else if (option == 0) {
                    editProperty(model);
                } else  {
                    renewProperty(model);
                }
            }
        });
    }

    /**
     * Renews the listing's date and restarts the activity on code "1" to reload the list. A
     * network failure does nothing.
     */
    private void renewProperty(DataRealState model) {

        ApiClient.getService().updateDate(model.getId()).enqueue(new Callback<CallDataNull>() {
            @Override
            public void onResponse(Call<CallDataNull> call, Response<CallDataNull> response) {
                if (response.body() != null) {
                    if (response.body().getCode().equals("1")) {
                        activity.finish();
                        activity.startActivity(activity.getIntent());
                    }
                    // The message shows for every non-null body. On code "1" it comes after the
                    // restart was requested.
                    Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CallDataNull> call, Throwable t) {
            }
        });

    }

    /**
     * Saves the listing as a favorite for the signed-in user. On code "1" it sets the filled icon
     * on the passed row binding and rebinds that position. A null body goes to the shared error
     * handler and a network failure shows the network toast. The click handler has already set the
     * model's flag to "1" before this call.
     */
    public void addFavorite(DataRealState model, MyTicketItemBinding binding, int position) {
        int userId = ZanjabUtils.getSavedUser(activity).getId();
        int proId = model.getId();

        ApiClient.getService().addFavorite(proId, userId).enqueue(new Callback<CallAddToFavorites>() {
            @Override
            public void onResponse(Call<CallAddToFavorites> call, Response<CallAddToFavorites> response) {
                if (response.body() != null) {
                    if (response.body().getCode().equals("1")) {
                        binding.btnSave.setImageResource(R.drawable.ic_addfav2);
                        // Removing and re-adding the same model leaves the list unchanged. The
                        // point is the notifyItemChanged rebind, which redraws the icon from the
                        // model's flag.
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
    /**
     * Swaps in a new empty list rather than clearing the old one, then redraws.
     */
    public void clearItems() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * A successful unsave only changes the row's icon: the listing stays in this list of the
     * user's own listings.
     */
    public void removeFavorite(DataRealState model, int position) {
        int userId = ZanjabUtils.getSavedUser(activity).getId();
        // For example, listing 42 and user 7 give favorites/42?user_id=7.
        String url = "favorites/" + model.getId() + "?user_id=" + userId;

        ApiClient.getService().deleteFavoriteByUrl(url).enqueue(new Callback<CallAddToFavorites>() {
            @Override
            public void onResponse(Call<CallAddToFavorites> call, Response<CallAddToFavorites> response) {
                if (response.body() != null) {
                    if (response.body().getCode().equals("1")) {
                        // The rebind redraws the outline icon from the flag the click handler
                        // already set to "0".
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
     * Replaces every item whose id matches with the given model and rebinds each such row. An id
     * that is not in the list changes nothing.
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binds one listing and sets all its click handlers. The handlers capture this model and
        // the position at bind time, not the holder's current position.
        DataRealState model = items.get(position);
        MyTicketItemBinding binding = ((OwnedRealStateViewHolder) holder).binding;

        Glide.with(activity).load(model.getOriginalImage()).error(R.mipmap.no_image_small).into(binding.imgBanner);
        // txtTime shows the title, txtRoomCount the time-ago text and txtTitle the category name.
        binding.txtTime.setText(model.getTitle());
        binding.txtRoomCount.setText(model.getTimeAgo());
        binding.txtTitle.setText(model.getCatname());
        // trim throws if the location name is null.
        String address = model.getLocationName().trim();
        binding.txtArea.setText(address);
        binding.txtMetraj.setText(model.getSquare() + " متر");
        ((TextView) binding.getRoot().findViewById(R.id.txtPrice2)).setText(model.getBed() + " اتاق");

        // The count includes the main image. For example, a gallery of 4 plus a non-empty original
        // image shows 5.
        int imageCount = 0;
        // A null gallery counts as none, here and in the visibility check below.
        if (model.getGallery() != null) {
            imageCount = model.getGallery().size();
        }
        if (model.getOriginalImage() != null && !model.getOriginalImage().equals("")) {
            imageCount += 1;
        }
        binding.txtImageCount.setText("" + imageCount);

        // The gallery badge depends only on the gallery. A listing with only a main image shows a
        // count of 1 but no badge.
        if (model.getGallery() == null || model.getGallery().size() == 0) {
            binding.rootGalery.setVisibility(View.GONE);
        } else {
            binding.rootGalery.setVisibility(View.VISIBLE);
        }

        // A null status or "draft" shows "awaiting approval"; any status other than publish or
        // reject shows "not approved".
        if (model.getStatus() != null && !model.getStatus().equals("draft")) {
            if (model.getStatus().equals("publish")) {
                binding.txtStatus.setText("تایید شده");
                binding.btnInfo.setVisibility(View.GONE);
                binding.txtStatus.setTextColor(activity.getResources().getColor(R.color.green_800));
            } else if (model.getStatus().equals("reject")) {
                binding.txtStatus.setText("رد شده");
                // Only a rejected listing shows the info button, which opens the reject reason.
                binding.btnInfo.setVisibility(View.VISIBLE);
                binding.txtStatus.setTextColor(activity.getResources().getColor(R.color.red_900));
            } else {
                binding.txtStatus.setText("تایید نشده");
                binding.btnInfo.setVisibility(View.GONE);
                binding.txtStatus.setTextColor(activity.getResources().getColor(R.color.pink_Base));
            }
        } else {
            binding.txtStatus.setText("منتظر تایید");
            binding.btnInfo.setVisibility(View.GONE);
            binding.txtStatus.setTextColor(activity.getResources().getColor(R.color.orange_base));
        }
        // Type 1 gets the sale label and price caption, and every other type gets the rent ones.
        if (model.getPropertyType() == 1) {
            binding.txtMPrice2.setText("خرید و فروش");
        } else {
            binding.txtMPrice2.setText("رهن و اجاره");
        }

        String priceData = ZanjabUtils.formatPrice(model.getPropertyType(), model.getPrice());
        binding.txtPrice1.setText(priceData);
        if (model.getPropertyType() == 1) {
            binding.txtMPrice1.setText("قیمت :  ");
        } else {
            binding.txtMPrice1.setText("قیمت اجاره :  ");
            // logClick runs on every bind of a non-sale row, so it fires again whenever the row is
            // rebound.
            ZanjabApplication.logClick();
        }


        binding.btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns a null reason into the text null.
                new ConfirmDialog(activity, "دلیل رد آگهی شما :", "" + model.getRejectReason(), true, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean deleted) {
                        dialog.dismiss();
                    }
                });
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the bind-time position along with the model.
                listener.onItemClicked(model, position);
            }
        });

        binding.btnMore.setOnClickListener(v -> {
            showActionMenu(model, v);
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a saved login, the button opens LoginActivity instead. A null flag
                // counts as not saved. The flag flips on the model before the request is sent, so
                // the next rebind shows the new icon even if the request fails.
                if (ZanjabUtils.checkLoggedIn(activity)) {
                    if (model.getIsFavorite() != null) {
                        if (model.getIsFavorite().equals("1")) {
                            model.setIsFavorite("0");
                            removeFavorite(model, position);
                        } else {
                            addFavorite(model, binding , position);
                            model.setIsFavorite("1");
                        }
                    } else {
                        model.setIsFavorite("1");
                        addFavorite(model, binding , position);
                    }
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });

        // A null or empty video URL hides the video marker.
        String video = model.getVideo();
        if (video == null || video.equals("")) {
            binding.isVideo.setVisibility(View.GONE);
        } else {
            binding.isVideo.setVisibility(View.VISIBLE);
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
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OwnedRealStateViewHolder(MyTicketItemBinding.inflate(LayoutInflater.from(activity)));
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so holders are reused across positions. Each bind must
        // therefore set every view whose state varies, as the branches above do.
        return 1;
    }

    class OwnedRealStateViewHolder extends RecyclerView.ViewHolder {

        MyTicketItemBinding binding;

        public OwnedRealStateViewHolder(MyTicketItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives row taps with the bound model and its bind-time position.
     */
    public interface OnItemClickListener {
        void onItemClicked(DataRealState model, int position);
    }
}

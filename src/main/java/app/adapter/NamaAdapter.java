/*
 * Binds a list of NamaRealState items to rows built with the same EmkanatItemBinding layout as
 * EmkanatAdapter2, putting each item's name in txtAttr and loading its icon into img through
 * Glide. The icon value also sets visibility: "0" hides the image and any other non-empty value
 * shows it. A null or empty icon skips both the visibility change and the load.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaviren.zanjab.model.realState.NamaRealState;

import app.ui.binding.EmkanatItemBinding;

import java.util.List;

public class NamaAdapter extends RecyclerView.Adapter<NamaAdapter.NamaHolder> {

    private final Activity activity;
    private final List<NamaRealState> items;

    public NamaAdapter(Activity activity, List<NamaRealState> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NamaHolder holder, int position) {

        NamaRealState state = items.get(position);

        // Show Nama information
        holder.binding.txtAttr.setText(state.getName());

        // The null test comes first so that equals is never called on a null icon.
        if (state.getIcon() != null && !state.getIcon().equals("")) {

            if (state.getIcon().equals("0")) {

                holder.binding.img.setVisibility(View.GONE);

            } else {

                holder.binding.img.setVisibility(View.VISIBLE);

            }

            // Show icon
            Glide
                    .with(activity)
                    .load(state.getIcon())
                    .into(holder.binding.img);
        }

    }

    @NonNull
    @Override
    public NamaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Reuses EmkanatItemBinding, so this adapter's rows have the same views as
        // EmkanatAdapter2's rows.
        return new NamaHolder(EmkanatItemBinding.inflate(LayoutInflater.from(activity)));

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so a holder and its image
     * visibility are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class NamaHolder extends RecyclerView.ViewHolder {

        EmkanatItemBinding binding;

        public NamaHolder(@NonNull EmkanatItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }
}

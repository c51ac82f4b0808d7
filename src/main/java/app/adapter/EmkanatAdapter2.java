/*
 * Binds a list of EmkanatRealState items to rows built from EmkanatItemBinding, showing each
 * item's name as text and loading its icon through Glide. The icon value also sets the image
 * view's visibility: a value of "0" hides it, and any other non-empty value shows it. A null or
 * empty icon skips loading and leaves the image view as it was.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaviren.zanjab.model.realState.EmkanatRealState;

import app.ui.binding.EmkanatItemBinding;

import java.util.List;

public class EmkanatAdapter2 extends RecyclerView.Adapter<EmkanatAdapter2.EmkanatHolder> {

    private final Activity activity;
    private final List<EmkanatRealState> items;

    public EmkanatAdapter2(Activity activity, List<EmkanatRealState> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EmkanatHolder holder, int position) {

        EmkanatRealState emkanat = items.get(position);

        holder.binding.txtAttr.setText(emkanat.getName());

        // The null check runs first so that the equals calls are never made on a null icon.
        if (emkanat.getIcon() != null && !emkanat.getIcon().equals("")) {

            if (emkanat.getIcon().equals("0")) {

                holder.binding.img.setVisibility(View.GONE);

            } else {

                holder.binding.img.setVisibility(View.VISIBLE);

            }

            // Glide takes the activity, so loads are tied to that activity's lifecycle.
            Glide
                    .with(activity)
                    .load(emkanat.getIcon())
                    .into(holder.binding.img);
        }

    }

    @NonNull
    @Override
    public EmkanatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new EmkanatHolder(EmkanatItemBinding.inflate(LayoutInflater.from(activity)));

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder, together with the image visibility it was
     * left with, is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class EmkanatHolder extends RecyclerView.ViewHolder {

        EmkanatItemBinding binding;

        public EmkanatHolder(@NonNull EmkanatItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }
}

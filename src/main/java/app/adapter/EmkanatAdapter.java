/*
 * Shows a list of EmkanatModel entries as rows, each with a title and, when the entry has one, an
 * icon. The constructor keeps the given list as is. Each row is inflated from the activity's
 * inflater and bound by its position.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.zanjab.model.EmkanatModel;

import app.ui.binding.EmkanatItemBinding;

import java.util.List;

public class EmkanatAdapter extends RecyclerView.Adapter<EmkanatAdapter.EmkanatViewHolder> {

    private final Activity activity;
    private final List<EmkanatModel> items;

    public EmkanatAdapter(Activity activity, List<EmkanatModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(EmkanatViewHolder holder, int position) {

        EmkanatModel emkanatModel = items.get(position);
        holder.binding.txtAttr.setText(emkanatModel.getTitle());
        // Only a positive resource id makes the image visible and sets it. Zero or below leaves
        // the image view as the layout inflated it.
        if (emkanatModel.getIcon()>0){
            holder.binding.img.setVisibility(View.VISIBLE);
            holder.binding.img.setImageResource(emkanatModel.getIcon());
        }
    }

    @Override
    public EmkanatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmkanatViewHolder(EmkanatItemBinding.inflate(LayoutInflater.from(activity)));
    }

    /**
     * Ids are plain positions, so an id names a row only while the list keeps its order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With the position as view type, each row has its own type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class EmkanatViewHolder extends RecyclerView.ViewHolder {
        EmkanatItemBinding binding;

        public EmkanatViewHolder(EmkanatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows picked images as removable thumbnails. One position, selectedPosition, shows a cover
 * overlay. It starts at 0, so the first image added appears selected before any tap. Taps move the
 * selection, removals shift it, and both report the model and bind-time position to the
 * SelectionListener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaviren.zanjab.model.StringPair;

import app.ui.binding.SelectImageItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectableImageAdapter extends RecyclerView.Adapter<SelectableImageAdapter.SelectableImageViewHolder> {
    List<StringPair> items = new ArrayList<>();
    private Activity activity;
    private SelectionListener listener;
    /**
     * Index of the row that shows the cover overlay. It is not checked against the list size.
     */
    private int selectedPosition;

    public SelectableImageAdapter(Activity activity, SelectionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SelectableImageViewHolder holder, int position) {
        StringPair model = items.get(position);
        if (position != selectedPosition) {
            holder.binding.imgCover.setVisibility(View.GONE);
        } else {
            holder.binding.imgCover.setVisibility(View.VISIBLE);
        }
        holder.binding.btnRemove.setVisibility(View.VISIBLE);
        // Thumbnails load from the pair's second string.
        Glide.with(activity).load(model.getSecond()).into(holder.binding.image);
        holder.binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new selection shows the overlay here at once and rebinds only the old row to
                // hide its overlay. Tapping the already-selected row skips this but still notifies
                // the listener.
                if (position != selectedPosition) {
                    int cur = selectedPosition;
                    holder.binding.imgCover.setVisibility(View.VISIBLE);
                    selectedPosition = position;
                    notifyItemChanged(cur);
                }
                listener.onSelect(model, position);
            }
        });
        holder.binding.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row is bound again after a removal, so the positions captured at bind time
                // stay right. A selection after the removed item moves up with it.
                items.remove(position);
                // For example, removing row 1 while row 3 is selected makes it 2. Removing the
                // selected row itself keeps the index, so the next item, if any, takes the
                // overlay.
                if (position < selectedPosition) selectedPosition--;
                notifyDataSetChanged();
                // The listener gets the removed model with the position it had before the removal.
                listener.onRemove(model, position);
            }
        });
    }

    @Override
    public SelectableImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectableImageViewHolder(SelectImageItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends one image and inserts only its row, so existing rows keep their bindings.
     */
    public void addItem(StringPair model) {
        items.add(model);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when a row is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With the position as view type, each row has its own type, so a holder is reused only
        // for the same position.
        return position;
    }

    class SelectableImageViewHolder extends RecyclerView.ViewHolder {
        SelectImageItemBinding binding;

        public SelectableImageViewHolder(SelectImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Both calls carry the model and the position captured when the row was bound.
     */
    public interface SelectionListener {
        void onSelect(StringPair model, int position);

        void onRemove(StringPair model, int position);
    }
}

/*
 * Single-choice list of string filters with a red selected style: the row at selectedItem gets
 * back_filter_button_red with pink_Base text, and every other row gets back_filter_button with
 * grey_800 text. One constructor starts with nothing selected, and the other takes a starting
 * index. Taps move the selection, and the listener is called on each tap and on each bind while an
 * item is selected, each time with the selected position and its string.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.zanjab.R;

import app.ui.binding.ItemMultiselectBinding;

import java.util.List;

public class ToggleFilterAdapter extends RecyclerView.Adapter<ToggleFilterAdapter.ToggleFilterHolder> {

    private OnToggleSelectedListener listener;
    private final Activity activity;
    private final List<String> items;

    // Position of the selected item
    int selectedItem = -1;

    public ToggleFilterAdapter(Activity activity, List<String> items, OnToggleSelectedListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * For example, with item 1 selected, tapping item 3 repaints item 3 red, sets selectedItem to
     * 3 and notifies item 1 so it rebinds as unselected; tapping item 3 again only calls the
     * listener.
     */
    private void onItemSelected(int index, ToggleFilterHolder itemHolder, View v) {

        if (index != selectedItem) {

            itemHolder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button_red);
            itemHolder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.pink_Base));

            int previous = selectedItem;
            selectedItem = index;

            notifyItemChanged(previous);

        }

        listener.onItemClick(index, items.get(index));

    }

    @Override
    public void onBindViewHolder(@NonNull ToggleFilterHolder holder, int position) {

        // Because this runs for every bound row, the listener can be called several times for the
        // same selection while a screen of rows is bound.
        if (selectedItem >= 0)
            listener.onItemClick(selectedItem, items.get(selectedItem));

        if (position != selectedItem) {

            holder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button);
            holder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.grey_800));

        } else {

            holder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button_red);
            holder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.pink_Base));

        }

        holder.binding.txtTitle.setText(items.get(position));
        // The lambda captures the position from this bind, and a tap reports that index.
        holder.binding.txtTitle.setOnClickListener(v -> onItemSelected(position, holder, v));

    }

    @NonNull
    @Override
    public ToggleFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ToggleFilterHolder(ItemMultiselectBinding.inflate(LayoutInflater.from(activity)));

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnToggleSelectedListener {

        /**
         * @param position Position of selected item
         * @param item     The selected item
         */
        public void onItemClick(int position, String item);

    }

    public class ToggleFilterHolder extends RecyclerView.ViewHolder {

        ItemMultiselectBinding binding;

        public ToggleFilterHolder(@NonNull ItemMultiselectBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }

    /**
     * selectedIndex must be negative or a valid index into items, since each bind calls
     * items.get(selectedItem) for any non-negative value.
     */
    public ToggleFilterAdapter(Activity activity, int selectedIndex, List<String> items, OnToggleSelectedListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.selectedItem = selectedIndex;
    }
}

/*
 * Single-choice filter list. Each string is shown in ItemMultiselect2Binding's title; the selected
 * row is drawn on the grey800 background with white text, and every other row on the plain filter
 * background with grey_800 text. selectedIndex, starting from the constructor value, is the only
 * selection state. A tap moves it and calls notifyItemChanged so the row that lost the selection
 * is redrawn. The listener gets a position and its string on every tap, and also during binding
 * whenever selectedIndex is not negative.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.zanjab.R;

import app.ui.binding.ItemMultiselect2Binding;

import java.util.List;

public class FilterAdapter2 extends RecyclerView.Adapter<FilterAdapter2.SelectableFilterHolder> {

    private final Activity activity;
    private final List<String> items;
    private OnFilterSelectedListener listener;

    // Position of the selected item
    private int selectedIndex;

    /**
     * selectedIndex must be negative or a valid index, because binding reads
     * items.get(selectedIndex) for any non-negative value.
     */
    public FilterAdapter2(Activity activity, int selectedIndex, List<String> items, OnFilterSelectedListener listener) {
        this.activity = activity;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Paints the tapped row as selected at once rather than waiting for a rebind, then rebinds the
     * old row so it returns to the unselected look. For example, with row 2 selected, a tap on row
     * 5 colours row 5, sets selectedIndex to 5 and notifies row 2. A tap on the row that is
     * already selected skips the repaint but still reports to the listener.
     */
    private void onItemSelected(int index, SelectableFilterHolder holder, View v) {

        if (index != selectedIndex) {

            holder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button_grey800);
            holder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.white));

            int previous = selectedIndex;
            selectedIndex = index;

            notifyItemChanged(previous);

        }

        listener.onItemClick(index, items.get(index));

    }

    @Override
    public void onBindViewHolder(@NonNull SelectableFilterHolder holder, int position) {

        // Every bind reports the current selection, if any, so the listener fires once per row
        // bound, not just on user taps.
        if (selectedIndex >= 0)
            listener.onItemClick(selectedIndex, items.get(selectedIndex));

        if (selectedIndex >= 0) {

            if (position == selectedIndex) {

                holder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button_grey800);
                holder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.white));

            } else {

                holder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button);
                holder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.grey_800));

            }
        }

        // This check sets the final look for every index, including a negative one, where the
        // block above does nothing and every row ends up unselected.
        if (position != selectedIndex) {

            holder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button);
            holder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.grey_800));

        } else {

            holder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button_grey800);
            holder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.white));

        }

        holder.binding.txtTitle.setText(items.get(position));
        // The lambda keeps the position from this bind, and that is the index a tap reports.
        holder.binding.txtTitle.setOnClickListener(v -> onItemSelected(position, holder, v));

    }

    @NonNull
    @Override
    public SelectableFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new SelectableFilterHolder(ItemMultiselect2Binding.inflate(LayoutInflater.from(activity)));

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder, and the colours it was given, are only
        // reused for the same position.
        return position;
    }

    public interface OnFilterSelectedListener {

        /**
         * @param position Position of selected item
         * @param item     The selected item
         */
        public void onItemClick(int position, String item);

    }

    public class SelectableFilterHolder extends RecyclerView.ViewHolder {

        ItemMultiselect2Binding binding;

        public SelectableFilterHolder(@NonNull ItemMultiselect2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

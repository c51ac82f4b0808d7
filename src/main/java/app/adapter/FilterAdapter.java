/*
 * Shows tappable filter labels and keeps the user's multi-selection in three parallel lists of
 * positions, labels and values, where entry i of each describes the same choice. The first time a
 * row whose value appears in preselected is bound, it is styled as chosen and added to the
 * selection. Taps then toggle a row in or out. After every change the adapter hands all three
 * lists to FilterListener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.zanjab.R;

import app.ui.binding.ItemMultiselectBinding;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private final Activity activity;
    /**
     * labels and values are read by the same index, so values must be at least as long as labels.
     */
    private final List<String> labels;
    private List<Integer> values;
    /**
     * Holds values, not positions, that start selected; null means none.
     */
    private List<Integer> preselected;
    /**
     * The listener receives these lists themselves, not copies, so later toggles also change what
     * it holds.
     */
    private List<String> selectedLabels;
    private List<Integer> selectedValues;
    private List<Integer> selectedPositions;
    private FilterListener listener;

    public FilterAdapter(Activity act, List<String> labels, List<Integer> values, List<Integer> preselected, FilterListener listener) {
        this.activity = act;
        this.labels = labels;
        this.values = values;
        this.preselected = preselected;
        this.listener = listener;
        selectedLabels = new ArrayList<>();
        selectedValues = new ArrayList<>();
        selectedPositions = new ArrayList<>();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(ItemMultiselectBinding.inflate(LayoutInflater.from(activity)));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.binding.txtTitle.setText(labels.get(position));
        // Preselection is matched on the value at this row: values [10, 20] with preselected [20]
        // marks only row 1.
        if (preselected != null && preselected.contains(values.get(position))){
            holder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button_red);
            holder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.pink_Base));
            // A preselected row bound again (scrolled back into view) is not added twice.
            if (!selectedPositions.contains(position)) {
                selectedPositions.add(position);
                selectedLabels.add(labels.get(position));
                selectedValues.add(values.get(position));
                listener.onFilterChanged(selectedPositions, selectedLabels, selectedValues);
            }
        }
        // The lambda captures this bind's position, and because every row has its own view type,
        // the holder is only ever rebound to that same position.
        holder.binding.txtTitle.setOnClickListener(view -> toggleSelection(position, holder, view));
    }

    private void toggleSelection(int position, FilterViewHolder holder, View view) {
        // Whether a row is chosen is decided by finding its label in selectedLabels.
        if (selectedLabels.contains(labels.get(position))) {
            // Each matching index is removed from all three lists together, which keeps them
            // aligned.
            for (int i = 0; i < selectedLabels.size(); i++) {
                if (selectedLabels.get(i) == labels.get(position)) {
                    selectedLabels.remove(i);
                    selectedValues.remove(i);
                    selectedPositions.remove(i);
                }
            }
            // Deselecting restores the default background and grey text, then reports the smaller
            // selection.
            holder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button);
            holder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.grey_800));
            listener.onFilterChanged(selectedPositions, selectedLabels, selectedValues);
        } else {
            holder.binding.txtTitle.setBackgroundResource(R.drawable.back_filter_button_red);
            holder.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.pink_Base));
            // Selecting appends to the end of all three lists, so the selection follows tap order,
            // not row order.
            selectedPositions.add(position);
            selectedLabels.add(labels.get(position));
            selectedValues.add(values.get(position));
            listener.onFilterChanged(selectedPositions, selectedLabels, selectedValues);
        }

    }

    @Override
    public long getItemId(int i) {
        // Each row's id is its position.
        return i;
    }

    public interface FilterListener {
        void onFilterChanged(List<Integer> selectedPositions, List<String> selectedLabels, List<Integer> selectedValues);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // row. Bind never resets a row to the unselected style, so this keeps red styling from
        // carrying over to another label.
        return position;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        ItemMultiselectBinding binding;

        public FilterViewHolder(ItemMultiselectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

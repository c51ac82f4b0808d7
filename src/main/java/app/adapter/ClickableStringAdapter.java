/*
 * Shows a list of strings as tappable rows in a RecyclerView, each row inflated from
 * SimpleFilterItemBinding with its string as the title. A tap anywhere on a row's root layout
 * passes that row's position and the string at that position to the OnItemClickListener given to
 * the constructor. The adapter keeps the caller's list and reads it on every count, bind and tap,
 * so changes to that list appear only after the caller notifies the adapter.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SimpleFilterItemBinding;

import java.util.List;

public class ClickableStringAdapter extends RecyclerView.Adapter<ClickableStringAdapter.StringHolder> {

    private final Activity activity;
    private final List<String> items;
    private OnItemClickListener listener;

    public ClickableStringAdapter(Activity activity, List<String> items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    /**
     * The string is looked up again at tap time, so the listener gets whatever the list holds at
     * that index when the row is tapped.
     */
    private void onItemClicked(int position, View v) {
        listener.onItemClick(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StringHolder holder, int position) {

        holder.binding.txtTitle.setText(items.get(position));

        holder.binding.rootLayout.setOnClickListener(v -> onItemClicked(position, v));

    }

    @NonNull
    @Override
    public StringHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed with attachToParent false, so the row's layout params come from the
        // parent while RecyclerView adds the view itself.
        return new StringHolder(SimpleFilterItemBinding.inflate(LayoutInflater.from(activity), parent, false));

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only ever reused
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {

        /**
         * @param position Position of selected item
         * @param item     The selected item
         */
        public void onItemClick(int position, String item);

    }

    public class StringHolder extends RecyclerView.ViewHolder {

        SimpleFilterItemBinding binding;

        public StringHolder(@NonNull SimpleFilterItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }
}

package lib.paging;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a downward scroll nears the end of the list: once for each item
 * count, so a page that brings nothing (the last one) asks no more. A list that starts over (fewer
 * items than when it last asked) may ask again.
 */
public class EndlessScroll extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 3;

    private LoadMoreListener listener;
    /**
     * -1 means no request yet; otherwise it is the item count at the last request.
     */
    private int requestedAt = -1;

    public void attach(RecyclerView list, LoadMoreListener listener) {
        this.listener = listener;
        list.addOnScrollListener(this);
        // The adapter must be set before attach.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged, i.e. notifyDataSetChanged, is watched; item-range notifications
                // never reset the count.
                if (list.getAdapter().getItemCount() < requestedAt) requestedAt = -1;
            }
        });
    }

    @Override
    public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
        // Upward and purely sideways scrolls never load.
        if (dy <= 0) {
            return;
        }
        // The list must use a LinearLayoutManager or a subclass of it, or the cast throws.
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        int total = manager.getItemCount();
        // E.g. with 10 items it asks once position 7 is visible, and asks again only after the
        // count changes.
        if (total != requestedAt && manager.findLastVisibleItemPosition() >= total - THRESHOLD) {
            requestedAt = total;
            listener.onLoadMore();
        }
    }
}

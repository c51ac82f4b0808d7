/*
 * Callback with one method, called when a list should fetch its next page.
 */
package lib.paging;

public interface LoadMoreListener {
    void onLoadMore();
}

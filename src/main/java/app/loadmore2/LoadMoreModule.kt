/*
 * Tracks the load-more row's status for a BaseQuickAdapter. loadMore moves the status to Loading
 * and refreshes the row at the position getLoadMoreViewPosition computes. It then posts to the
 * attached RecyclerView. checkFullPage reads the layout manager's visible positions 50 ms later on
 * that view's queue.
 */
package app.loadmore2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.loadmore.LoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

open class LoadMoreModule(val adapter: BaseQuickAdapter<*, *>) {

    /**
     * This is read from LoadMoreViews when the module is built. Reassigning that shared default
     * later does not reach an existing module.
     */
    var loadMoreView: LoadMoreView = LoadMoreViews.defaultLoadMoreView

    /**
     * Starts at Complete, so the first loadMore call or retry click goes ahead.
     */
    var loadMoreStatus: LoadMoreStatus = LoadMoreStatus.Complete

    var loadMoreEnabled: Boolean = true

    fun invokeLoadMoreListener() {
        loadMoreStatus = LoadMoreStatus.Loading
        // With no attached RecyclerView, the status still becomes Loading but nothing is posted.
        val rv = adapter.recyclerViewOrNull ?: return
        rv.post {
        }
    }

    fun loadMore() {
        // Returning while Loading stops repeated triggers from refreshing the row and posting
        // again.
        if (loadMoreStatus == LoadMoreStatus.Loading) return

        loadMoreStatus = LoadMoreStatus.Loading
        adapter.notifyItemChanged(getLoadMoreViewPosition())
        invokeLoadMoreListener()
    }

    /**
     * Get the loadmoreview position in the adapter
     */
    fun getLoadMoreViewPosition(): Int {
        // Returns -1 while the empty view shows. Otherwise it returns headers plus data plus
        // footers: 1 header, 10 items and 0 footers give 11.
        return if (adapter.hasEmptyView()) {
            -1
        } else adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
    }

    /**
     * After a short delay, checks whether the last completely visible item is the adapter's last item.
     */
    fun checkFullPage() {
        if (loadMoreEnabled) {
            return
        }
        val rv = adapter.recyclerViewOrNull
        // Without a RecyclerView or a layout manager, nothing is scheduled.
        val manager = rv?.layoutManager ?: return
        if (manager is LinearLayoutManager) {
            rv.postDelayed({
                // Example: 5 items fully visible at positions 0 to 4 give 4 + 1 == 5 with the
                // first at 0, so the page counts as full.
                val isFull = manager.findLastCompletelyVisibleItemPosition() + 1 ==
                        adapter.itemCount && manager.findFirstCompletelyVisibleItemPosition() == 0
                if (!isFull) {
                }
            }, 50)
        } else if (manager is StaggeredGridLayoutManager) {
            rv.postDelayed({
                val spanCount = manager.spanCount
                // Each span's last completely visible position (reverse layout counted from the
                // other end).
                val into = manager.findLastCompletelyVisibleItemPositions(null)
                // largest last completely visible position over all spans
                var position = -1
                // With no spans, position stays -1, so only an empty adapter counts as full. Spans
                // reporting [5, 7] give 7, which is full when itemCount is 8.
                if (spanCount != 0) {
                    for (value in into) {
                        if (value > position) {
                            position = value
                        }
                    }
                }
                val isFull = position + 1 == adapter.itemCount
                if (!isFull) {
                }
            }, 50)
        }
    }
}

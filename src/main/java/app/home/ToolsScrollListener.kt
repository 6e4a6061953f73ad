/*
 * Keeps the tool category menu in step with the content list. While auto-scroll is on, each scroll
 * selects the category whose header offset is the last one at or before the first visible item.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import com.zaltevio.recognize.ui.fragment.home.HomeToolsFragment

class ToolsScrollListener(private val fragment: HomeToolsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // An idle or dragging state turns syncing back on, while settling leaves the flag
        // unchanged.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.mAutoScroll = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.mAutoScroll) {
            val firstVisibleItemPosition = fragment.mContentLayoutManager.findFirstVisibleItemPosition()
            var firstVisibleTagIndex = 0
            val headers = fragment.mToolsMenuVm.data
            // Offsets are expected to ascend; e.g. offsets 0, 5 and 12 with first visible item 7
            // give index 1, stopping at 12.
            for (i in headers.indices) {
                val header = headers[i]
                if (header.headerLayoutCount <= firstVisibleItemPosition) {
                    firstVisibleTagIndex = i
                } else {
                    firstVisibleTagIndex = i - 1
                    break
                }
            }
            // If the first offset is past the first visible item, the index is -1, which is
            // clamped to 0.
            if (firstVisibleTagIndex < 0) {
                firstVisibleTagIndex = 0
            }
            if (firstVisibleTagIndex >= headers.size) {
                firstVisibleTagIndex = headers.size - 1
            }
            fragment.selectMenuItem(firstVisibleTagIndex, -1)
        }
    }
}

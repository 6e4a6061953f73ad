/*
 * Scroll listener that, once scrolling settles, stores the current page in the sign fragment and
 * shows it as a one-based "page/total" label.
 */
package app.ui.hilt

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SignPageBinding
import com.zaltevio.recognize.ui.fragment.RCSetSignFragment

class RecyclerScrollListener(
    val fragment: RCSetSignFragment,
    val binding: SignPageBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val manager = fragment.pdfLayoutManager
            // The first fully visible page wins; if none is fully visible, the first partly
            // visible one is used.
            fragment.pageIndex = manager.findFirstCompletelyVisibleItemPosition()
                .takeIf { it != RecyclerView.NO_POSITION } ?: manager.findFirstVisibleItemPosition()
            // Clamps to the last page, so index 7 with 5 pages becomes 4 and the label reads 5/5.
            if (fragment.pageIndex >= fragment.pageAdapter.itemCount) {
                fragment.pageIndex = fragment.pageAdapter.itemCount - 1
            }
            binding.secondText.text = "${fragment.pageIndex + 1}/${fragment.pageAdapter.itemCount}"
        }
    }
}

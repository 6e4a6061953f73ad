/*
 * Keeps a drag-reorderable tool list: each reported move shifts the entry by adjacent swaps and
 * tells the attached adapter, and clearing a drag marks every item changed so views can refresh.
 */
package app.home

import adapter.ImagePreviewAdapter
import app.common3.SwipeDragCallback
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.ui.fragment.home.NormalFunctionVm
import java.util.Collections

class DraggableToolsVm(onItemClick: (HomeMenu) -> Unit) : NormalFunctionVm(true, onItemClick),
    SwipeDragCallback.OnMoveListener, SwipeDragCallback.OnClearListener {

    var adapter: ImagePreviewAdapter? = null

    /** Where a newly added tool goes: after the tools already in the list. */
    fun insertIndex(): Int = data.size

    override fun onMove(from: Int, to: Int) {
        // Adapter positions include the header rows, so both are shifted to data indices, and a
        // move with either index outside the data is ignored.
        val offset = headerLayoutCount
        val start = from - offset
        val end = to - offset
        if (start < 0) return
        if (end < 0) return
        val size = this.data.size
        if (size <= start || size <= end) return
        val list = this.data

        // Adjacent swaps keep the others' order; e.g. start 2, end 0 swaps 2↔1 then 1↔0, so the
        // item lands at 0.
        if (start < end) {
            for (index in start until end) {
                Collections.swap(list, index, index + 1)
            }
        } else {
            for (index in start downTo end + 1) {
                Collections.swap(list, index, index - 1)
            }
        }
        adapter?.notifyItemMoved(from, to)
    }

    override fun onClear() {
        // Every item is reported changed with the "update_position" payload.
        val changeCount = itemCount
        for (dataObserver in dataObservers) {
            dataObserver.onItemRangeChanged(
                this,
                0,
                changeCount,
                headerLayoutCount + 0,
                "update_position"
            )
        }
    }
}

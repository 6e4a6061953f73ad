/*
 * Adds drag support to an adapter: it owns an ItemTouchHelper whose DragCallback gets this module,
 * and it maps holder positions to data indices.
 */
package app.loadmore2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.drag.DragCallback
import com.chad.library.adapter.base.BaseQuickAdapter

open class DragAndDropModule(
    @JvmField val adapter: BaseQuickAdapter<*, *>
) {
    var itemTouchHelper = ItemTouchHelper(DragCallback(this))
    var dragEnabled: Boolean = true

    /**
     * Get the current index of ViewHolder
     *
     * adapter.headerLayoutCount to remove top
     */
    fun getViewHolderPosition(viewHolder: RecyclerView.ViewHolder): Int {
        // Header rows are subtracted: adapterPosition 3 with 1 header gives index 2. NO_POSITION
        // (-1) comes out negative and fails isPositionValid.
        return viewHolder.adapterPosition - adapter.headerLayoutCount
    }

    fun isPositionValid(position: Int): Boolean {
        return position >= 0 && position < adapter.data.size
    }
}

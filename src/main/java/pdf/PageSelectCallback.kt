/*
 * Starts a drag of the pressed page if rvFolder has a view holder for that position, vibrating
 * first and returning true. It returns false when no holder is found, for example when the row is
 * not laid out.
 */
package pdf

import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.binding.ShapeCardBinding
import app.ui.hilt.AndroidUtils
import callbacks.FilterCallback

/**
 * 页面选择
 */
class PageSelectCallback(val binding: ShapeCardBinding, val listener: ItemTouchHelper) :
    FilterCallback<Pair<Int, String>> {

    override fun test(data: Pair<Int, String>, index: Int, position: Int): Boolean {
        val viewHolder = binding.rvFolder.findViewHolderForAdapterPosition(position)
        if (viewHolder != null) {
            AndroidUtils.vibratePattern(false)
            listener.startDrag(viewHolder)
            return true
        }
        return false
    }
}

/*
 * Sets spacing around RecyclerView items in a grid. It subtracts the adapter's header count to get
 * each item's data index. List type 1, an empty adapter and positions outside the data all get
 * zero offsets. Other items get left and right offsets from ColumnLayout.computeColumnBounds and
 * one vertical spacing value, chosen by showTop.
 */
package app.common3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import app.ui.layout.ColumnLayout

/**
 * 网格列表的间距装饰，列表模式及非数据项（头部等）不设间距
 */
class GridItemDecoration(
    private val viewModule: BaseListAdapter<*>,
    private val spacing: Int,
    /**
     * 是否显示上间距
     */
    private val showTop: Boolean,
    columnCont: Int
) : RecyclerView.ItemDecoration() {
    private val spacingCalculator: ColumnLayout = ColumnLayout(spacing, columnCont)


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Subtracting the header count makes the first data item index 0; header views come out
        // negative and get no spacing.
        val itemInnerPosition = itemPosition - viewModule.headerLayoutCount

        // 列表模式(1)或非数据项不计算间隔
        if (viewModule.getDefaultItemType() == 1 || viewModule.itemCount == 0 || viewModule.getItem(
                itemInnerPosition
            ) == null || itemInnerPosition < 0 || itemInnerPosition >= viewModule.itemCount
        ) {
            outRect.set(0, 0, 0, 0)
        } else {
            val (f1, f2) =
                spacingCalculator.computeColumnBounds(
                    itemInnerPosition,
                    viewModule.getDefaultItemType()
                )
            // The vertical spacing goes above the item when showTop is true and below it
            // otherwise, never on both sides.
            val firstTop = if (showTop) spacing else 0
            val firstBottom = if (showTop) 0 else spacing
            outRect.set(f1!!, firstTop, f2!!, firstBottom)
        }
    }
}

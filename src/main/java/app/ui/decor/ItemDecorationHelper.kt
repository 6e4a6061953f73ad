/*
 * Attaches item spacing decorations to a RecyclerView for a BaseBinderAdapter. Every call adds a
 * new decoration, so calling either helper twice on the same list stacks two decorations.
 */
package app.ui.decor

import adapter.BaseBinderAdapter
import androidx.recyclerview.widget.RecyclerView

object ItemDecorationHelper {


    fun addDecoration(
        listView: RecyclerView,
        vm: BaseBinderAdapter<*>,
        leftOffset: Int = 0,
        topOffset: Int = 0,
        dividerWidth: Int = -1,
        dividerHeight: Int = 14
    ) {

        // The five values are passed by position into app.ui.decor.ItemSpacingDecoration.
        listView.addItemDecoration(
            ItemSpacingDecoration(
                vm,
                leftOffset,
                topOffset,
                dividerWidth,
                dividerHeight
            )
        )
    }

    fun addColoredDecoration(
        listView: RecyclerView,
        vm: BaseBinderAdapter<*>,
        stickyHeaderOffset: Int,
        headerBottomSpacing: Int = 0,
        color: Int = 0
    ) {

        // This builds the app.common3 decoration rather than the one in this package.
        val decoration = app.common3.ItemSpacingDecoration(vm, stickyHeaderOffset, headerBottomSpacing)
        // The same color goes to both the field and its paint. The default of 0 is fully
        // transparent.
        decoration.dividerColor = color
        decoration.dividerPaint.color = color
        listView.addItemDecoration(decoration)
    }
}

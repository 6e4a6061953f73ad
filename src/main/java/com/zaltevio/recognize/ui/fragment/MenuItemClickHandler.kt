/*
 * Moves the adapter's selection to the clicked row and redraws both the new and the previously
 * selected rows so the highlight moves. It then passes the click on to the wrapped listener.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.Menu

class MenuItemClickHandler(
    private val adapter: MenuAdapter,
    private val onMenuItemClick: (Menu, Int) -> Unit,
) : (Menu, Int) -> Unit {

    override fun invoke(menu: Menu, position: Int) {
        val previousPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(position)
        adapter.notifyItemChanged(previousPosition)
        onMenuItemClick(menu, position)
    }
}

/*
 * Click handler that moves the adapter's single selection to the tapped row, redraws the old and
 * new rows, stores the position on the fragment, then forwards the click to the fragment's
 * listener.
 */
package com.zaltevio.recognize.ui.fragment

import app.ui.hilt.MenuListFragment
import com.zaltevio.recognize.model.bean.Menu

class MenuItemSelectAction( private val fragment: MenuListFragment,private val adapter: MenuAdapter) : (Menu, Int) -> Unit {
    override fun invoke(menu: Menu, position: Int) {
        fragment.targetPosition = position
        val ol = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(position)
        adapter.notifyItemChanged(ol)
        fragment.itemClickListener?.invoke(menu, position)
    }
}

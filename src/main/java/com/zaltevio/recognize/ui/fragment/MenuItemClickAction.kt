/*
 * Captured callback that sends a fixed menu and position to the adapter's click listener, if one
 * is set.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.Menu

class MenuItemClickAction(private val adapter: MenuAdapter,private val menu: Menu, private val position: Int) : () -> Unit {
    override fun invoke() {
        adapter.onItemClickListener?.invoke(menu, position)
    }
}

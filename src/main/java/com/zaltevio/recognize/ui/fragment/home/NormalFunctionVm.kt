/*
 * Shows HomeMenu entries through HomeMenuBinding, in one of two modes chosen by removable. In
 * removable mode a reported item is removed from the list and then passed to onMenuClick.
 * Otherwise a menu is passed on only if addedMenus lacks it, and its row icon is then refreshed
 * with the update_add_icon payload. The caller sets addedMenus, and the listener, bindItem and the
 * payload path all read it, so the add icon hides only once the menu is in that list.
 */
package com.zaltevio.recognize.ui.fragment.home

import android.view.ViewGroup
import app.base.BaseBindingActivity
import app.ext.setVisibleOrGone
import app.ui.binding.HomeMenuBinding
import app.ui.layout.ModuleState
import com.fenvalix.adapter.BaseViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu

open class NormalFunctionVm(
    val removable:Boolean = false,
    val onMenuClick:(HomeMenu) -> Unit
) : BaseBindingActivity<HomeMenu, HomeMenuBinding>(R.layout.vm_manager_tools) {


    /**
     * 已添加的功能列表
     */
    var addedMenus: List<HomeMenu>? = null

    init {
        // Edit mode (the empty-state row from onCreateHeaderViewHolder) is enabled only for the
        // removable list.
        if (removable) {
            setupEmptyView()
        }
        setOnDataChangedListener { menu, position, _ ->
            if (removable) {
                // The index is found by equality in data rather than taken from the callback's
                // position.
                val index = data.indexOf(menu)
                removeItemAt(index)
                onMenuClick.invoke(menu)
            } else {
                // When addedMenus is null this check is false, so every menu is forwarded.
                if (addedMenus?.contains(menu) == true) {
                    // Disable menu repeatability
                    return@setOnDataChangedListener
                }
                onMenuClick.invoke(menu)
                // Rebinds only the icon through bindItemWithPayloads instead of the whole row.
                notifyItemChangedWithPayload(position, "update_add_icon")
            }
        }
    }

    override fun onCreateHeaderViewHolder(parentView: ViewGroup) =
        ItemHolder(parentView)


    override fun getDefaultItemType() = 3

    override fun bindItem(dataBinding: HomeMenuBinding, data: HomeMenu, position: Int, itemType: Int) {
        dataBinding.setMenu(data)

        if (removable) {
            dataBinding.secondIconView.setImageResource(R.drawable.jia1)
            dataBinding.secondIconView.setVisibleOrGone(true)
        } else {
            dataBinding.secondIconView.setImageResource(R.drawable.add)
            // A null addedMenus counts as not added, so the add icon stays visible.
            dataBinding.secondIconView.setVisibleOrGone(addedMenus?.contains(data) != true)
        }
    }

    override fun bindItemWithPayloads(
        dataBinding: HomeMenuBinding,
        data: HomeMenu,
        position: Int,
        itemType: Int,
        payloads: List<*>
    ) {
        // Any other payload leaves the view as it was already bound.
        if (payloads.contains("update_add_icon")) {
            if (removable) {
                dataBinding.secondIconView.setImageResource(R.drawable.jia1)
                dataBinding.secondIconView.setVisibleOrGone(true)
            } else {
                dataBinding.secondIconView.setImageResource(R.drawable.add)
                dataBinding.secondIconView.setVisibleOrGone(addedMenus?.contains(data) != true)
            }
        }
    }

    class ItemHolder(
        parentView: ViewGroup
    ) : BaseViewHolder<ModuleState>(R.layout.item_function_title, parentView) {
        /**
         * Binds nothing, so the title header shows only its layout.
         */
        override fun onBindItem(data: ModuleState, position: Int, itemType: Int) {
        }
    }
}

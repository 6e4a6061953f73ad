/*
 * Shows the home record list's empty state as a vertical menu list. On each bind it loads the menu
 * items for sort index 0. It then gives the list a new linear layout manager and an adapter around
 * the one shared binder, and fills that binder. Last, it sets a click handler that sends taps to
 * RouterUtils under the page name 文档.
 */
package com.zaltevio.recognize.ui.vm

import adapter.ImagePreviewAdapter
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListBinding7
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import app.ui.holder.HomeMenuBinder
import app.ui.layout.ModuleState

/**
 * 记录空页
 */
class HomeRecordEmptyVhFor4400(group: ViewGroup, private val activity: AppCompatActivity) :
    BaseDbViewHolder<ModuleState, ListBinding7>(R.layout.search_activity, group) {
    /**
     * Lazy, so one HomeMenuBinder is kept across every bind of this holder.
     */
    private val mSortFolderItemVm by lazy { HomeMenuBinder() }

    override fun onBindItem(data: ModuleState, position: Int, itemIndex: Int) {
        val items = UIDataProvider.getHomeMenuBySortIndex(0)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ImagePreviewAdapter(mSortFolderItemVm)
        }

        mSortFolderItemVm.setItems(items)
        // 菜单点击
        mSortFolderItemVm.setOnItemClickListener { t, _, _ ->
            if (t.id == -1) return@setOnItemClickListener

            // Items with id -1 return early above, so they never navigate.
            RouterUtils.onHomeMenuClick(activity, t, "文档")
        }
    }
}

/*
 * Shows a list of saved location strings with add, edit, delete and clear actions, filling it from
 * the shared HistoryViewModel's imagePaths. Every change to the list goes through locationAdapter
 * and then updateEmptyState, which switches between the list and the empty layout. Picking a row
 * posts it on the event bus. Picking a row or onHide calls isFullScreen, which writes the list and
 * its first entry to SettingsStore and finishes the activity.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.ui.dialog.CommonTipDialog
import app.ext.setVisibleOrGone
import app.settings.SettingsStore
import app.ui.binding.ButtonBinding
import app.ui.binding.ListHeaderBinding
import app.ui.dialog.InputContentDialog
import app.ui.hilt.HistoryLocationHiltFragment
import history.HistoryViewModel
import adapter.DataBindingItemDelegate
import adapter.ImagePreviewAdapter
import adapter.bindClick
import ui.model.ViewItem

@Route(path = "/app/LOCATION_HISTORY")
class HistoryLocationFragment : HistoryLocationHiltFragment<ListHeaderBinding>() {

    companion object {

        /**
         * New entries are inserted at index 0, and index 0 is also stored as the last location, so
         * the newest entry counts as the current one.
         */
        const val DEFAULT_POS = 0
    }

    private val historyViewModel by activityViewModels<HistoryViewModel>()

    private val locationAdapter by lazy { HistoryLocationVm() }

    private val inputDialog by lazy {
        InputContentDialog(baseActivity, "自定义地点") {
            // The non-empty layout is forced before inserting, since the list may have been empty
            // when the dialog opened.
            updateEmptyState(false)
            locationAdapter.insertItem(DEFAULT_POS, it); locationAdapter.notifyDataSetChanged()
        }
    }

    private val mTitleConfig by lazy {
        ViewItem(R.drawable.ui_setting_white, null, 0, "地点", null, null, 0, "清空", 0, null, null)
    }

    /** 列表为空时显示空布局，并调淡标题栏颜色 */
    private fun updateEmptyState(isEmpty: Boolean) {
        mDataBinding.llContent.setVisibleOrGone(!isEmpty)
        mDataBinding.llEmpty.setVisibleOrGone(isEmpty)
        val parseColor = Color.parseColor(if (isEmpty) "#520F77FE" else "#0F77FE")
        mTitleConfig.setIconRes(parseColor)
    }

    override fun getTitleConfig(): ViewItem = mTitleConfig

    override fun isFullScreen(): Boolean {
        // The items are copied into a new ArrayList before storing; when getItem returns null at
        // index 0, the fixed default label is stored instead.
        SettingsStore.locationHistory = ArrayList(locationAdapter.items)
        SettingsStore.lastLocation = locationAdapter.getItem(DEFAULT_POS) ?: "我在这里"
        baseActivity.finish()
        return true
    }

    override fun getLayoutId(): Int = R.layout.ui_comm_list_header

    override fun initView(dataBinding: ListHeaderBinding) {
        mDataBinding.headerList.layoutManager = LinearLayoutManager(baseActivity)
        mDataBinding.headerList.adapter = ImagePreviewAdapter(locationAdapter)

        mDataBinding.btnAddLocation.bindClick { inputDialog.showCenter() }

        historyViewModel.apply {
            observeViewModel(historyViewModel)
            // Each emission replaces all adapter items, and an empty list shows the empty layout.
            observeLiveData(historyViewModel.imagePaths) {
                updateEmptyState(it.isEmpty())
                locationAdapter.setItems(it)
            }
            loadData()
        }
    }

    /** 右上角按钮：确认后清空全部地点 (the title bar's right text) */
    override fun onDismiss() {
        // With no items, the confirm dialog is not shown at all.
        if (locationAdapter.itemCount > 0) {
            val dialog = CommonTipDialog(baseActivity, "清空数据后不可恢复，确认清空吗？", "取消", "确定")
            // The list is cleared only after the user confirms in the dialog.
            dialog.click = { locationAdapter.apply { clear() }; updateEmptyState(true) }
            dialog.showCenter()
        }
    }

    override fun onHide() {
        isFullScreen()
    }

    inner class HistoryLocationVm : DataBindingItemDelegate<String, ButtonBinding>(R.layout.vm_history_location) {
        init {
            setOnItemClickListener { item, _, _ ->
                LiveEventBus.get<RCEvent.ChooseLocation>("KEY_CHOOSE_LOCATION").post(RCEvent.ChooseLocation(item))
                isFullScreen()
            }
        }

        override fun bindItem(
            binding: ButtonBinding, item: String, position: Int, viewType: Int,
        ) {
            binding.apply {
                rightText.text = item
                btnEdit.bindClick {
                    InputContentDialog(baseActivity, "自定义地点", item) {
                        // position is the value captured when the row was bound, so the bounds
                        // check keeps an edit from writing outside the list if it has shrunk since
                        // then.
                        if (position >= 0 && position < locationAdapter.data.size) {
                            locationAdapter.data[position] = it
                            locationAdapter.notifyItemChanged(position)
                        }
                    }.showCenter()
                }

                btnDelete.bindClick {
                    removeItemAt(position)
                    // The whole list is refreshed so later rows rebind with their shifted
                    // positions, and the empty layout appears once the last item is gone.
                    locationAdapter.notifyDataSetChanged()
                    updateEmptyState(data.isEmpty())
                }
            }
        }
    }
}

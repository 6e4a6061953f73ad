/*
 * Lists collected translation items from an activity-scoped view model and lets the user either
 * pick one or enter an edit mode to check several and delete them. Outside edit mode, a click puts
 * the item under "data" in the result intent and finishes the host activity. The editMode LiveData
 * switches the arrow, the select-all label, the delete header and the adapter's check boxes
 * together. The allSelected LiveData holds whether every item is checked and drives the label
 * text. Deletion passes the checked items through a confirmation dialog to viewModel.delete, and
 * the observed list then refreshes the adapter.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.dialog.CommonTipDialog
import adapter.ImagePreviewAdapter
import app.ui.hilt.Hilt_TranslateCollectFragment
import app.ui.hilt.CollectToggleCallback
import app.ui.binding.RecyclerPanelBinding2
import app.ext.setVisibleOrGone
import app.ui.holder.TranslateCollectHolder
import toast.showToast

@Route(path = "/app/TRANSLATE_COLLECT")
class TranslateCollectFragment : Hilt_TranslateCollectFragment<RecyclerPanelBinding2>() {

    private val adapter by lazy { TranslateCollectHolder() }

    private val viewModel by activityViewModels<TranslateCollectViewModel>()

    val editMode = MutableLiveData(false)

    private val allSelected = MutableLiveData(false)

    override fun getLayoutId() = R.layout.fragment_translate_collect

    override fun initView(dataBinding: RecyclerPanelBinding2) {
        mDataBinding.setClickListener(this)
        mDataBinding.itemList.layoutManager = LinearLayoutManager(baseActivity)
        mDataBinding.itemList.adapter = ImagePreviewAdapter(adapter)
        // In edit mode a click toggles the selection, otherwise the item is returned to the caller
        adapter.onDataChangedListener = { item, position, _ ->
            if (editMode.value == true) {
                item.isCheck = !item.isCheck
                adapter.notifyItemChanged(position)
                // Recomputed on each toggle: with 3 items and 2 checked it becomes false. An empty
                // list gives true, since all() on no elements is true.
                allSelected.value = adapter.data.all { it.isCheck }
            } else {
                val intent = Intent()
                intent.putExtra("data", item)
                baseActivity.setResult(Activity.RESULT_OK, intent)
                baseActivity.finish()
            }
        }
        adapter.itemClickListener = CollectToggleCallback(this)
        observeViewModel(viewModel)
        observeLiveData(viewModel.translateCollects) { collects ->
            adapter.setItems(collects)
            // Any empty emission closes the screen, including the one after the last item is
            // deleted.
            if (collects.isEmpty()) baseActivity.finish()
        }
        observeLiveData(editMode) {
            mDataBinding.arrowImage.setVisibleOrGone(!it)
            mDataBinding.emptyText.setVisibleOrGone(it)
            mDataBinding.headerLayout.setVisibleOrGone(it)
            // Check visibility changes every row, so the whole list is redrawn rather than a
            // single item.
            adapter.checkVisible = it
            adapter.notifyDataSetChanged()
        }
        observeLiveData(allSelected) {
            mDataBinding.emptyText.text = if (it) "取消全选" else "全选"
        }
        // Called only after all observers are attached.
        viewModel.selectAll()
    }

    // Leaves edit mode instead of handling the back press further
    override fun isFullScreen(): Boolean {
        // Returns true only when edit mode was on, after turning it off. Otherwise it returns
        // false and changes nothing.
        if (editMode.value == true) {
            editMode.value = false
            return true
        }
        return false
    }

    override fun onViewClick(view: View) {
        mDataBinding.apply {
            when (view) {
                iconImage -> baseActivity.onBackPressed()
                // A null value counts as false, so the first tap enters edit mode.
                arrowImage -> editMode.value = !(editMode.value ?: false)
                emptyText -> {
                    allSelected.value = !(allSelected.value ?: false)
                    // Reads the value assigned just above, so every item takes the new state.
                    adapter.data.forEach { it.isCheck = allSelected.value!! }
                    adapter.notifyDataSetChanged()
                }
                // The filtered list is a snapshot of the checked items, and the confirm callback
                // deletes exactly that list.
                headerLayout -> adapter.data.filter { it.isCheck }.let { items ->
                    if (items.isEmpty()) {
                        showToast("请至少选择一条收藏")
                        // Returns from onViewClick without showing the dialog.
                        return
                    }
                    CommonTipDialog(
                        baseActivity, "删除后不可恢复，请确认是否删除？", "取消", "确定"
                    ).apply {
                        onConfirm = { viewModel.delete(items) }
                    }.showCenter()
                }
            }
        }
    }
}

/*
 * Runs the record search screen. The search field is prefilled from SettingsStore.homeSearchText,
 * and its edits go to SearchTextWatcher. Results from the activity-scoped RCSearchViewModel flow
 * through RecordVm into a vertical list. Picking a row first asks for storage permission, then
 * opens the record and marks unread records as read.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.vm.HandlerType
import com.zaltevio.recognize.ui.vm.RecordVm
import com.zaltevio.recognize.ui.vm.ShowWay
import com.zaltevio.recognize.utils.PermissionHelper

import adapter.ImagePreviewAdapter

import app.settings.SettingsStore

import app.ui.binding.SearchBinding3

import app.ui.hilt.SearchFragmentBase
import app.ui.hilt.SearchTextWatcher
import app.util2.CoreUtil

@Route(path = "/app/SearchRecord")
class RCSearchFragment : SearchFragmentBase<SearchBinding3>() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * records.
     */
    val viewModel by activityViewModels<RCSearchViewModel>()

    val recordVm by lazy {
        RecordVm(
            baseActivity, viewModel,
            HandlerType.SHOW, way = ShowWay.LINE
        )
    }
    /**
     * Empty when the fragment is created without a parentId argument.
     */
    val parentId by lazy {
        arguments?.getString("parentId") ?: ""
    }

    override fun initView(dataBinding: SearchBinding3) {
        with(dataBinding) {
            setClickListener(this@RCSearchFragment)
            recyclerView.layoutManager = LinearLayoutManager(baseActivity)
            recyclerView.adapter = ImagePreviewAdapter(recordVm)
            // With no item animator, refreshItem redraws a single row in place without the default
            // change animation.
            binding.recyclerView.itemAnimator = null
            inputEdit.addTextChangedListener(SearchTextWatcher(this@RCSearchFragment))
            inputEdit.setText(SettingsStore.homeSearchText)
            // Puts the cursor after the restored text: a saved "cat" leaves it at index 3.
            inputEdit.setSelection(inputEdit.text.length)
            // UiTaskRunnable case 0: the keyboard opens on the search field.
            inputEdit.postDelayed({ CoreUtil.showSoftInput(inputEdit) }, 60)
        }
        observeViewModel(viewModel)
        // Each emission replaces the whole item list held by RecordVm.
        observeLiveData(viewModel.records) {
            recordVm.setItems(it)
        }

        // Opening a record needs the permission; unread records are marked read and their row refreshed
        recordVm.setOnItemClickListener { data, dataPosition, _ ->
            PermissionHelper.requestStoragePermissions(baseActivity, {
                RouterUtils.runAfterVirtualBind(baseActivity) {
                    RouterUtils.openRecordByType(baseActivity, data)
                }
                if (!data.isRead) {
                    viewModel.markAsRead(data) {
                        recordVm.refreshItem(dataPosition)
                    }
                }
            })
        }
    }

    override fun onViewClick(view: View) {
        if (view == binding.titleText) {
            // Clearing the stored text here means the next initView fills the field with empty
            // text instead of this query.
            SettingsStore.homeSearchText = ""
            baseActivity.onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_search
}

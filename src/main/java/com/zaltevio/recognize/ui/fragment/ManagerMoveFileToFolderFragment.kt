/*
 * Shows records in a two-column grid so the user can select files and move them into the folder
 * given in the arguments. Tapping a file toggles its selection, and tapping a folder reloads the
 * list with that folder's id. The shared activity RecordViewModel supplies each list through
 * recordList and performs the move. RecordVm keeps the selection and reports the selected count
 * back to refresh the buttons.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.vm.HandlerType
import com.zaltevio.recognize.ui.vm.RecordVm
import adapter.ImagePreviewAdapter
import app.fragment.BindingFragment
import app.ui.binding.ListTitleBinding
import app.common3.GridItemDecoration
import util.ToastUtil

@Route(path = "/app/MANAGER_FILE_MOVE")
class ManagerMoveFileToFolderFragment : BindingFragment<ListTitleBinding>() {

    /**
     * Destination of the move comes from the "data" argument, or a fallback FOLDER bean is built;
     * it is only read when the move is clicked.
     */
    private val mTargetFolder by lazy {
        arguments?.getParcelable<RCOcrRecordBean>("data") ?: RCOcrRecordBean(recordName = "", recordType = RCRecordType.FOLDER, parentId = "")
    }
    // Id of the folder currently listed; "" is the root
    private var targetFolderId = ""
    private val recordViewModel: RecordViewModel by activityViewModels()
    /**
     * The lambda gets the selected count after each selection change; lazy, so baseActivity is
     * only touched once binding is ready.
     */
    private val mRecordVm: RecordVm by lazy {
        RecordVm(baseActivity, recordViewModel, HandlerType.MANAGER, true) { c ->
            updateSelectionUi(c)
        }
    }

    override fun onBindingReady(dataBinding: ListTitleBinding) {
        this.binding.setClickListener(this)
        this.binding.itemList.layoutManager = GridLayoutManager(baseActivity, 2)
        this.binding.itemList.adapter = ImagePreviewAdapter(mRecordVm)
        this.binding.itemList.addItemDecoration(GridItemDecoration(mRecordVm, resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45), true, resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45)))
        // No animator, so rows redraw without change animations on selection or reload.
        this.binding.itemList.itemAnimator = null
        // Starts at zero, so the move button is disabled until data arrives and files are picked.
        updateSelectionUi(0)
        // Only FILE records are selectable; every other type is treated as a folder to open.
        mRecordVm.setOnDataChangedListener { data, position, _ ->
            if (data.recordType == RCRecordType.FILE) {
                mRecordVm.toggleSelection(data, position)
            } else {
                targetFolderId = data.id
                recordViewModel.loadRecordList(targetFolderId)
            }
        }
        observeLiveData(recordViewModel.recordList) {
            // IDFOLDER records are dropped, so they can be neither opened nor selected.
            mRecordVm.setItems(it.filterNot { bean -> bean.recordType == RCRecordType.IDFOLDER })
        }
        recordViewModel.loadRecordList(targetFolderId)
    }

    private fun updateSelectionUi(count: Int) {
        // For example, 3 selected out of 3 files shows the deselect-all label.
        val isSelectedAll = count == mRecordVm.fileCount
        binding.countView.text = getString(if (isSelectedAll) R.string.common_deselect_all else R.string.all_select)
        binding.subtitleView.text = "移动 ($count)"
        // Zero selected disables moving, so an empty move cannot start.
        binding.subtitleView.isEnabled = count > 0
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.titleView -> {
                // The title acts as back: at the top it closes the screen; from any folder it
                // jumps straight to the top list, not one level up.
                if (targetFolderId == "") {
                    baseActivity.supportFinishAfterTransition()
                } else {
                    targetFolderId = ""
                    recordViewModel.loadRecordList(targetFolderId)
                }
            }
            binding.countView -> {
                mRecordVm.selectAllFiles()
            }
            binding.subtitleView -> {
                // The success callback shows a queued toast and then closes the screen.
                recordViewModel.moveRecord(mTargetFolder, mRecordVm.selectedRecords) {
                    ToastUtil.showToastResIdQueued(R.string.common_success)
                    baseActivity.supportFinishAfterTransition()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.list_title
}

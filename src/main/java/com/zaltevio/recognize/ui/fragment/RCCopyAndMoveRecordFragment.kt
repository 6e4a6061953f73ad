/*
 * Lets the user pick a destination folder and copy or move the records passed in the arguments
 * into it. mCurrentFolder drives the page: its observer loads that folder's records, switches the
 * back and create-folder buttons, and disables the action button when a move targets the records'
 * own parent. Tapping a folder item sets mCurrentFolder through mRecordVm's listener, and going
 * back resets it to rootRecord. The action button calls moveRecord or copyRecord on the
 * activity-scoped view model and finishes the activity in the success callback.
 */
package com.zaltevio.recognize.ui.fragment

import adapter.ImagePreviewAdapter
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCRecordConstant
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.ui.dialog.CreateNewFolderDialog
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.vm.HandlerType
import com.zaltevio.recognize.ui.vm.RecordVm
import com.zaltevio.recognize.utils.QuickToast
import app.ui.binding.ListPageBinding
import app.common3.GridItemDecoration
import app.ext.firstOrNull
import app.ext.isVisible
import app.ext.setVisibleOrGone
import app.ui.hilt.CopyAndMoveRecordHiltFragment

@Route(path = "/app/copyAndMove")
class RCCopyAndMoveRecordFragment : CopyAndMoveRecordHiltFragment<ListPageBinding>() {

    /**
     * Filled from the first recordList emission only, and later emissions leave it unchanged.
     */
    var selectedRecords: List<RCOcrRecordBean>? = null

    /**
     * Must be assigned before a copy or move completes, because both success callbacks call show
     * on it.
     */
    lateinit var mToast: QuickToast

    /**
     * The top level, with empty id and name. mCurrentFolder falls back to it, and the observer
     * treats a nameless folder as the root.
     */
    var rootRecord: RCOcrRecordBean = RCOcrRecordBean(
        id = "",
        recordName = ""
    )

    val mCurrentFolder = MutableLiveData<RCOcrRecordBean>()

    /**
     * Records to copy or move, read lazily from the "recordList" argument. If the argument is
     * absent the list is empty, the same-folder check is skipped, and an empty list is handed to
     * the view model.
     */
    private val recordList: ArrayList<RCOcrRecordBean> by lazy {
        arguments?.getParcelableArrayList<RCOcrRecordBean>("recordList") ?: ArrayList()
    }

    /**
     * False means copy. It selects the button label, the same-folder check and which view model
     * call runs.
     */
    private val isMove: Boolean by lazy {
        arguments?.getBoolean("isMove", false) ?: false
    }

    private val recordViewModel: RecordViewModel by activityViewModels()

    /**
     * One instance backs both the adapter and the item decoration, so they work on the same item
     * list.
     */
    private val mRecordVm: RecordVm by lazy {
        RecordVm(
            baseActivity,
            recordViewModel,
            HandlerType.COPY
        )
    }

    override fun getLayoutId() = R.layout.copy_move_record_list_header

    override fun initView(dataBinding: ListPageBinding) {
        mDataBinding.setClickListener(this)
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(baseActivity, 2)
        mDataBinding.recyclerView.adapter = ImagePreviewAdapter(mRecordVm)
        mDataBinding.recyclerView.addItemDecoration(
            GridItemDecoration(
                mRecordVm,
                resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45),
                true,
                resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45)
            )
        )
        mDataBinding.recyclerView.itemAnimator = null
        mDataBinding.emptyView.setText(if (isMove) "移动" else "粘贴")
        observeViewModel(recordViewModel)
        observeLiveData(recordViewModel.recordList) {
            // Records of type IDFOLDER are left out of the grid.
            mRecordVm.setItems(it.filter { item -> item.recordType != RCRecordType.IDFOLDER })
            if (selectedRecords == null) selectedRecords = it
        }
        observeLiveData(recordViewModel.openedRecord) {
            mRecordVm.insertRecordSorted(it)
        }
        observeLiveData(mCurrentFolder) {
            // TextUtils.isEmpty is true for a null or empty name, so such a folder gets the root
            // layout and an unscoped load.
            if (TextUtils.isEmpty(it.recordName)) {
                mDataBinding.btnBack.setVisibleOrGone(false)
                mDataBinding.btnCreateFolder.setVisibleOrGone(true)
                mDataBinding.footerView.setText(R.string.all)
                recordViewModel.loadRecords()
            } else {
                mDataBinding.btnBack.setVisibleOrGone(true)
                mDataBinding.btnCreateFolder.setVisibleOrGone(false)
                mDataBinding.footerView.text = it.recordName
                recordViewModel.loadRecords(it.id)
            }
            // Moving into the folder the records already live in is not allowed
            recordList.firstOrNull()?.let { record ->
                if (record.parentId == mCurrentFolder.value?.id && isMove) {
                    mDataBinding.emptyView.isEnabled = false
                    mDataBinding.emptyView.alpha = 0.6f
                } else {
                    mDataBinding.emptyView.isEnabled = true
                    mDataBinding.emptyView.alpha = 1f
                }
            }
        }
        // Assigning this value triggers the observer above, which calls loadRecords. The next line
        // also loads the root list directly.
        mCurrentFolder.value = rootRecord
        recordViewModel.loadRecords()
        mRecordVm.setOnDataChangedListener { list, start, count ->
            if (list.recordType != RCRecordType.FOLDER) return@setOnDataChangedListener
            mDataBinding.btnBack.setVisibleOrGone(true)
            mDataBinding.btnCreateFolder.setVisibleOrGone(false)
            mDataBinding.footerView.text = list.recordName
            if (list.recordType == RCRecordType.FOLDER) mCurrentFolder.value = list
        }
    }

    // Inside a subfolder, going back returns to the root folder instead of leaving the page
    override fun isFullScreen(): Boolean {
        if (mDataBinding.btnBack.isVisible()) {
            // Going back to rootRecord makes the observer restore the root layout and reload the
            // top-level list.
            mCurrentFolder.value = rootRecord
            return true
        } else {
            return false
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the shared parent id each time the page resumes.
        RCRecordConstant.CURRENT_PARENT_ID = ""
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.btnBack -> {
                // Goes through the activity's back handling rather than changing mCurrentFolder
                // here.
                baseActivity.onBackPressed()
            }
            mDataBinding.btnCreateFolder -> {
                CreateNewFolderDialog(
                    baseActivity,
                    recordViewModel,
                    mRecordVm.items
                ).showCenter()
            }
            mDataBinding.titleView -> {
                baseActivity.supportFinishAfterTransition()
            }
            mDataBinding.emptyView -> {
                // Falls back to rootRecord if no folder has been set yet.
                val currentFolder = mCurrentFolder.value ?: rootRecord
                if (isMove) {
                    // The activity finishes only inside the success callback, so the page stays
                    // open until the view model reports completion.
                    recordViewModel.moveRecord(currentFolder, recordList) {
                        mToast.show(R.string.move_success)
                        baseActivity.supportFinishAfterTransition()
                    }
                } else {
                    recordViewModel.copyRecord(currentFolder, recordList) {
                        mToast.show(com.hd.trans.R.string.copy_success)
                        baseActivity.supportFinishAfterTransition()
                    }
                }
            }
        }
    }

}

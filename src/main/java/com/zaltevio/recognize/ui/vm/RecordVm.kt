/*
 * A list adapter for OCR records that shows folders, ID folders and files in one of three display
 * modes. It also handles each record's actions: the edit menu, share, delete, export and rename.
 * getItemLayoutId packs the display mode and the record type into one view type, and
 * onCreateViewHolder unpacks it to choose a holder. A single selectedRecords list is passed to the
 * folder and file holders, so selection changes are seen by all of them. onSuccess recomputes
 * fileCount, and selectAllFiles compares the selection against that count.
 */
package com.zaltevio.recognize.ui.vm

import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import adapter.BaseListAdapter
import callbacks.ResultListener
import app.common3.EventTracker
import app.common3.OcrTextConstants as OcrEntrances
import app.common3.ShareHelper
import app.common3.OcrTextConstants as VipEntrance
import app.ext.visibleOrGone
import app.settings.SettingsStore
import app.ui.dialog.ConfirmPopup
import app.ui.dialog.RenameRecordPopup
import app.ui.dialog.FileActionPopup
import app.ui.dialog.MenuPopup
import app.ui.error.ErrorMessages
import app.ui.hilt.OcrRecordActionListener
import app.ui.holder.ChildCountHolder
import app.ui.holder.FileGridVh
import app.ui.holder.FileListVh
import app.ui.holder.FileRecordVh
import app.ui.holder.FolderEmptyVh
import app.ui.holder.RecordGridVh
import app.ui.holder.RecordListVh
import app.ui.holder.FolderLineVh
import app.ui.holder.SmallRecordEmptyVh
import app.ui.holder.TicketCountHolder
import app.ui.holder.TicketCountVh
import app.ui.layout.ModuleState
import app.util.FontUtils
import com.fenvalix.adapter.BaseViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel

/**
 * handlerType chooses the header holder and decides whether ID-folder rows get a layout.
 * multiSelect chooses between a full refresh and a single-row refresh on toggle. A null way falls
 * back to defaultShowWay.
 */
open class RecordVm(
    var activity: AppCompatActivity,
    val mRecordViewModel: RecordViewModel,
    val handlerType: HandlerType = HandlerType.SHOW,
    private val multiSelect: Boolean = false,
    way: ShowWay? = null,
    private val selectionListener: ((count: Int) -> Unit)? = null
) : BaseListAdapter<RCOcrRecordBean>(), OcrRecordActionListener, ResultListener {


    /**
     * Set once in init from showWay.count and returned as the default item type, so GRID gives 2
     * and LINE or CONTENT give 1.
     */
    var count: Int
    var deleteCallback: (() -> Unit)? = null
    /** Called after records are deleted, so the owner can reload the tag list. */
    var onRefreshTags: (() -> Unit)? = null
    /**
     * The same list instance is passed to the folder and file view holders, so they all read one
     * selection state.
     */
    val selectedRecords = ArrayList<RCOcrRecordBean>()
    /**
     * Counts the FILE records and is recomputed only in onSuccess. selectAllFiles uses it to
     * decide between selecting and clearing.
     */
    var fileCount = 0
    /**
     * Its type becomes the hundreds digit of every view type.
     */
    var showWay = way ?: defaultShowWay

    /**
     * Built on the first edit and reused afterwards, so each call overwrites the record and
     * position of the previous one.
     */
    private val mFolderMenuPop by lazy {
        MenuPopup(activity, this)
    }
    private val mFileMenuDialog by lazy {
        // Runs only once, when the lazy popup is first created, not on every export.
        EventTracker.trackView(
            "文档页",
            name = "文件快捷操作",
            title = "文件快捷操作"
        )
        FileActionPopup(
            activity,
            this
        )
    }

    init {
        count = showWay.count
        setupEmptyView()
        // The check keeps the adapter from being registered twice as a listener.
        if (!dataListeners.contains(this)) {
            dataListeners.add(this)
        }
    }

    override fun onRecordEdit(data: RCOcrRecordBean, position: Int) {
        mFolderMenuPop.apply {
            ocrRecord = data
            this.position = position
            mDataBinding.fourthText.text = data.recordName
            show()
        }
    }

    /**
     * The count parameter shadows the count property. SHOW reports the count passed in, MANAGER
     * reports the selection size, and other handler types report nothing.
     */
    override fun onSuccess(count: Int) {
        fileCount = data.count {
            it.recordType == RCRecordType.FILE
        }

        when (handlerType) {
            HandlerType.SHOW -> selectionListener?.invoke(count)
            HandlerType.MANAGER -> selectionListener?.invoke(selectedRecords.size)
            else -> {}
        }

    }

    override fun onFail(code: Int, msg: String?) {

    }

    override fun onRecordShare(ocrRecordBean: RCOcrRecordBean, view: Int) {

        mRecordViewModel.shareFile(ocrRecordBean) {
            // Records of the four listed restoration and zoom types can be shared only by VIP
            // users. Records of any other type are shared directly.
            if (ocrRecordBean.ocrType != RCOcrType.FuzzyFaceRepair && ocrRecordBean.ocrType != RCOcrType.PaintBlackAndWhitePhoto &&
                ocrRecordBean.ocrType != RCOcrType.OldPhotoRepair && ocrRecordBean.ocrType != RCOcrType.PhotoZoomPro
            ) {
                ShareHelper.shareFile(activity, it)
                return@shareFile
            }
            if (SettingsStore.user.isVip) {
                ShareHelper.shareFile(activity, it)

                return@shareFile
            }
            // 记录收银台入口后打开会员页
            val entrance = OcrEntrances.entranceOf(ocrRecordBean.ocrType)
            // The entrance is set globally before opening the member page, and subEntrance is
            // reset each time. The cashier event is tracked only when the entrance is non-empty.
            VipEntrance.entrance = entrance
            VipEntrance.subEntrance = ""
            if (!TextUtils.isEmpty(VipEntrance.entrance)) {
                EventTracker.trackCashier("页面收银台", VipEntrance.entrance, VipEntrance.sourcePage)
            }
            FontUtils.navigateToFragment("/app/vipBlueForever")
                .withBoolean("showUpgrade", false)
                .withBoolean("showdialog", true)
                .navigation(activity)
        }

    }

    override fun onRecordDelete(ocrRecordBean: RCOcrRecordBean, view: Int) {

        ConfirmPopup(
            activity,
            R.string.confirm_delete_record,
            confirmTextRes = R.string.deletes,
            confirmColor = activity.resources.getColor(R.color.blue_first)
        ).apply {
            show()
            // The delete runs from the "删除" button. removeItem is called right after the delete request,
            // not in its completion block, which only fires deleteCallback.
            onConfirm = {
                mRecordViewModel.delete(ocrRecordBean)
                {
                    // When the delete completes, deleteCallback runs first and then onRefreshTags.
                    deleteCallback?.invoke()
                    onRefreshTags?.invoke()
                }
                removeItem(ocrRecordBean)
            }
        }
    }

    override fun onRecordExport(ocrRecordBean: RCOcrRecordBean, view: Int) {
        mFileMenuDialog.apply {
            // The copy/move row is hidden for records that belong to an ID page.
            mDataBinding.viewCopyMove.visibleOrGone = !ocrRecordBean.isIdPageType            //如果是证件列表里面的文件不操作此逻辑
            ocrRecord = ocrRecordBean
            // The popup's position receives the int passed in as view.
            position = view
            mDataBinding.statusView.text = ocrRecordBean.recordName
            show()
        }
    }

    override fun onRecordRename(data: RCOcrRecordBean, position: Int) {
        RenameRecordPopup(activity, data, mRecordViewModel) {
            // The whole list is redrawn after a rename instead of a single row.
            notifyAllChanged()
        }.dismissDelayed()
    }

    /**
     * Items with no record or no type use type value 0, so the view type is showWay.type*100.
     */
    override fun getItemLayoutId(position: Int): Int {
        val record = getItem(position)
        val type = record?.recordType?.value ?: 0
        // Outside SHOW mode, ID folders get view type 0, which has no display-mode digit.
        if (type == RCRecordType.IDFOLDER.value && handlerType !== HandlerType.SHOW) return 0

        // For example, GRID (type 2) with a record type value v gives 200+v.
        return showWay.type * 100 + type
    }

    override fun getDefaultItemType(): Int {
        return count
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup): BaseViewHolder<*>? {

        return when (handlerType) {
            HandlerType.SHOW -> {
                // SHOW uses the home empty holder, NONE uses a small empty hint, and MANAGER or
                // any other type uses the empty-folder hint.
                HomeRecordEmptyVhFor4400(group, activity)
            }

            HandlerType.NONE -> {
                //空白提示
                SmallRecordEmptyVh(group, activity)
            }

            else -> {
                //空白文件夹提示
                FolderEmptyVh(group)
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // 根据模块类型创建ViewHolder
        val viewHolder =
            when (viewType % 100) {
                RCRecordType.FOLDER.value -> {
                    when (viewType / 100) {
                        ShowWay.LINE.type -> {
                            // Folder holders receive multiSelect, but file holders below do not.
                            // ID-folder holders get neither the listener nor the selection.
                            FolderLineVh(group, this, handlerType, multiSelect, selectedRecords)
                        }

                        ShowWay.CONTENT.type -> {
                            FileListVh(group, this, handlerType, multiSelect, selectedRecords)
                        }

                        ShowWay.GRID.type -> {
                            RecordGridVh(group, this, handlerType, multiSelect, selectedRecords)
                        }

                        else -> {
                            ErrorMessages(group)
                        }
                    }
                }

                RCRecordType.IDFOLDER.value -> {
                    when (viewType / 100) {
                        ShowWay.LINE.type -> {
                            ChildCountHolder(group)
                        }

                        ShowWay.CONTENT.type -> {
                            TicketCountVh(group)
                        }

                        ShowWay.GRID.type -> {
                            TicketCountHolder(group)
                        }

                        else -> {
                            ErrorMessages(group)
                        }
                    }
                }

                RCRecordType.FILE.value -> {
                    when (viewType / 100) {
                        ShowWay.LINE.type -> {
                            FileRecordVh(group, this, handlerType, selectedRecords)
                        }

                        ShowWay.CONTENT.type -> {
                            RecordListVh(group, this, handlerType, selectedRecords)
                        }

                        ShowWay.GRID.type -> {
                            FileGridVh(group, this, handlerType, selectedRecords)
                        }

                        else -> {
                            ErrorMessages(group)
                        }
                    }
                }

                else -> {
                    ErrorMessages(group)
                }
            }
        return viewHolder
    }

    override fun setItems(list: List<RCOcrRecordBean>) {
        // The selection is cleared before the new items are set, so it never keeps records from
        // the old list.
        selectedRecords.clear()
        super.setItems(list)
    }

    fun insertRecordSorted(ocrRecordBean: RCOcrRecordBean) {
        // 计算插入位置
        var insertIndex = data.size
        // The record goes before the first non-IDFOLDER record whose sortIndex is <= its own. For
        // example, with sortIndex [9, 7, 4], inserting 5 gives index 2. If none matches, it goes in
        // at the end (index 0 for an empty list).
        for (index in data.indices) {
            val record = data[index]
            val isFolder = record.recordType == RCRecordType.IDFOLDER
            // ID-folder rows never become the insertion point. For example, with [IDFOLDER,
            // sortIndex 3], inserting 5 lands at index 1, after the ID folder.
            if (!isFolder && record.sortIndex <= ocrRecordBean.sortIndex) {
                insertIndex = index
                break // 找到合适的插入位置后退出循环
            }
        }
        insertItem(insertIndex, ocrRecordBean)
    }

    fun toggleSelection(record: RCOcrRecordBean, position: Int) {
        // Membership is checked with the bean's equals, so the second toggle of the same record
        // removes it.
        if (selectedRecords.contains(record)) {
            selectedRecords.remove(record)
        } else {
            selectedRecords.add(record)
        }

        if (handlerType === HandlerType.MANAGER) {
            selectionListener?.invoke(selectedRecords.size)
        }
        // In multi-select mode every row is redrawn, because other rows' state can depend on the
        // selection. Otherwise only the toggled row is redrawn.
        if (multiSelect) {
            this.notifyDataSetChanged()
        } else {
            notifyItemChanged(position)
        }
    }

    /** Redraws the row of [position] (e.g. after its record was marked read). */
    fun refreshItem(position: Int) = notifyItemChanged(position)

    /** Drops the whole selection. */
    fun clearSelection() {
        selectedRecords.clear()
        notifyDataSetChanged()
    }

    fun selectAllFiles() {
        // Works as a toggle. With 3 files and 1 selected, all 3 are selected. With all 3 selected,
        // the selection is cleared. The result depends on fileCount having been updated by
        // onSuccess.
        if (selectedRecords.size != fileCount) {
            selectedRecords.clear()
            selectedRecords.addAll(data.filter { it.recordType == RCRecordType.FILE })

        } else {
            selectedRecords.clear()
        }
        this.notifyDataSetChanged()
    }

    companion object {
        /**
         * Shared by every adapter created without way, so changing it affects only adapters built
         * later.
         */
        var defaultShowWay: ShowWay = ShowWay.LINE // 默认的列表显示方式
    }
}

package com.zaltevio.recognize.ui.vm

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.fenvalix.adapter.BaseViewHolder
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import app.ui.holder.FolderEmptyVh
import app.ui.layout.ModuleState

class FolderRecordVm(
    activity: AppCompatActivity,
    mRecordViewModel: RecordViewModel,
    private val useDefaultEmpty: Boolean,

    private val sortIndex: Int,
    onSortChange: ((Int) -> Unit)?
) : RecordVm(
    activity, mRecordViewModel,
    HandlerType.SHOW, false, null, onSortChange
) {
    private val folderActivity: AppCompatActivity = activity
    var emptyClickListener: (() -> Unit)? = null

    /** The folder's request to have files moved into it (its empty state's add button); the fragment opens the move page. */
    var onMoveRequest: (() -> Unit)?
        get() = emptyClickListener
        set(value) { emptyClickListener = value }

    /**
     * A positive sortIndex wins over useDefaultEmpty; zero or below falls back to FolderEmptyVh.
     */
    override fun onCreateHeaderViewHolder(group: ViewGroup): BaseViewHolder<*> = onCreateEmptyViewHolder(group) // the list's empty row (the record list's hint otherwise)

    override fun onCreateEmptyViewHolder(group: ViewGroup): BaseViewHolder<*> = when {
        sortIndex > 0 -> SortFolderEmptyVh(folderActivity, group, sortIndex) {
            // The listener is read at click time, so it may be assigned after the holder exists.
            emptyClickListener?.invoke()
        }
        useDefaultEmpty -> FolderEmptyVh(group)
        else -> FolderEmptyVh(group) { emptyClickListener?.invoke() }
    }
}

/*
 * Deletes the given records through the local repository inside runSuspend, then calls the
 * optional completion block.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

/**
 * 删除记录（带完成回调）
 */
suspend fun RecordViewModel.deleteRecordsWithCallback(
    block: (() -> Unit)?,
    recordList: List<RCOcrRecordBean>
) { // 删除
    runSuspend {
        localRepository.deleteRecords(*recordList.toTypedArray())
    }
    // Runs only after runSuspend returns.
    block?.invoke()
}

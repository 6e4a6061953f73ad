/*
 * Saves a record with localRepository.updateRecordSelf inside callSafely, running block afterwards
 * within that same call.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

suspend fun RecordViewModel.updateRecordSelf(
    record: RCOcrRecordBean,
    block: (() -> Unit)?
) {
    callSafely {
        localRepository.updateRecordSelf(record)
        block?.invoke()
    }
}

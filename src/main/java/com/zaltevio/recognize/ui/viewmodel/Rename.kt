package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

/**
 * block gets true on success and false on failure. A null block skips both.
 */
suspend fun RecordViewModel.rename(record: RCOcrRecordBean, block: ((Boolean) -> Unit)?) {
    callSafely {
        localRepository.updateRead(record, true)
    }
        .map { block?.invoke(true) }
        .onError { block?.invoke(false) }
}

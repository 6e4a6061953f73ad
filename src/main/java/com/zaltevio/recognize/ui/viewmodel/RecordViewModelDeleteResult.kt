/*
 * Deletes the results, lowers the record's childSize by their count, then removes or saves the
 * record.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean

/**
 * 删除结果并更新记录数量
 */
suspend fun RecordViewModel.deleteResultAndUpdate(ocrResultBean: List<RCOcrResultBean>, record: RCOcrRecordBean) {
    localRepository.deleteResults(*ocrResultBean.toTypedArray())
    record.childSize -= ocrResultBean.size
    // For example, a childSize of 3 minus 3 results gives 0, so the empty record is deleted.
    if (record.childSize <= 0) {
        localRepository.deleteRecords(record)
    } else {
        localRepository.saveRecord(record)
    }
}

/*
 * Saves a record by passing it straight to localRepository.updateRecord.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

suspend fun RecordViewModel.updateRecordRead(record: RCOcrRecordBean) {
    localRepository.updateRecord(record)
}

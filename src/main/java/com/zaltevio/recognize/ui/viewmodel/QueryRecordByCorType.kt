/*
 * Loads the records of one OCR type and, only when the query succeeds, publishes them to
 * mutableRecordList, optionally showing a toast with their count.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import toast.showToast

suspend fun RecordViewModel.queryRecordByCorType(
    rcOcrType: RCOcrType,
    sortField: String,
    sort: String,
    showToastNum: Boolean
) {
    callSafely {
        localRepository.queryByCorType(rcOcrType, sortField, sort)
    }.map {
        showRecords(it, showToastNum)
    }
}

private fun RecordViewModel.showRecords(
    it: List<RCOcrRecordBean>,
    showToastNum: Boolean
) {
    mutableRecordList.value = it
    // The list is published even when the toast is off, so an empty result still clears the
    // displayed records.
    if (showToastNum) {
        showToast("共${it.size}个文档")
    }
}

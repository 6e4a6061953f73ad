/*
 * Stores an OCR record and all of its results in one local repository insert.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean

suspend fun RecordViewModel.saveRecordBlock (record:RCOcrRecordBean,ocrResultList:List<RCOcrResultBean>) {
    // The list is spread as varargs, and both match flags are always true.
    localRepository.insertRecord(record,
        results = *ocrResultList.toTypedArray(), isMatchLable = true, isMatchTemplate = true
    )
}

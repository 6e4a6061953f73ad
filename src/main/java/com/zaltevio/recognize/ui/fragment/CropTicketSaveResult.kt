/*
 * Saves the record's pages through callSafely and publishes the returned record to
 * mutableOcrRecord via map.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

/**
 * 功能描述:保存识别结果
 */

internal suspend fun CropTicketViewModel.saveResult(
    ocrResultBean: RCOcrRecordBean?,
    isCreateRecord: Boolean
) {

    callSafely(true, block = {
        saveOcrResults(ocrResultBean, isCreateRecord)
    }).map {
        // Setting value directly, unlike postValue, must happen on the main thread.
        mutableOcrRecord.value = it
    }
}

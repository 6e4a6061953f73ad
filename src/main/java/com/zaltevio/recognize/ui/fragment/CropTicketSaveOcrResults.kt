/*
 * Saves each page of the record through localRepository, then returns the same record.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

/**
 * 功能描述:逐条保存识别结果
 */
internal suspend fun CropTicketViewModel.saveOcrResults(
    ocrResultBean: RCOcrRecordBean?,
    isCreateRecord: Boolean
): RCOcrRecordBean {
    // A null record or a null page list throws NullPointerException at !!.
    ocrResultBean?.ocrResult!!.forEach {
        localRepository.saveOcrResult(it, isCreateRecord)
    }
    return ocrResultBean
}

package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import repository.OcrRecordApi

open class A4ViewModel(mLocalRepository: OcrRecordApi) : RecordViewModel(mLocalRepository) {

    fun saveA4Image(
        ocrResultBeans: List<RCOcrResultBean>,
        ocrRecordBean: RCOcrRecordBean?,
        recrop: Boolean = false,
        callback: (RCOcrRecordBean) -> Unit
    ) {
        launchSafely {
            callSafely(true) {
                // The callback runs only when createA4 returns a non-null record, inside
                // callSafely with loading shown.
                // A re-crop first writes each page's crop (its points, rotation and filter), as the crop pages'
                // saves do, and stores the record with its new sheet.
                if (recrop) ocrResultBeans.forEach { localRepository.findOrCreateRecord(it, false) }
                createA4(ocrResultBeans, ocrRecordBean)?.let {
                    if (recrop) localRepository.saveRecord(it, false, true, *ocrResultBeans.toTypedArray())
                    callback(it)
                }
            }
        }
    }

}

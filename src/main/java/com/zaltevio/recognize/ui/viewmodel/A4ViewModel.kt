package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import repository.OcrRecordApi

open class A4ViewModel(mLocalRepository: OcrRecordApi) : RecordViewModel(mLocalRepository) {

    fun saveA4Image(
        ocrResultBeans: List<RCOcrResultBean>,
        ocrRecordBean: RCOcrRecordBean?,
        callback: (RCOcrRecordBean) -> Unit
    ) {
        launchSafely {
            callSafely(true) {
                // The callback runs only when createA4 returns a non-null record, inside
                // callSafely with loading shown.
                createA4(ocrResultBeans, ocrRecordBean)?.let { callback(it) }
            }
        }
    }

}

/*
 * An A4ViewModel over the record repository that also holds the OCR result repository in the
 * mutable ocrRepository property.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.zaltevio.recognize.ui.viewmodel.A4ViewModel
import repository.OcrRecordApi
import repository.OcrResultApi

class Ticket540ViewModel(mLocalRepository: OcrRecordApi, mOcrRepository: OcrResultApi) :
    A4ViewModel(mLocalRepository) {
    var ocrRepository = mOcrRepository

    init {
        MutableLiveData<Void>()
    }
}

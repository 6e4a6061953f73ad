/*
 * Converts a PDF through the converter API, saves the returned record together with its OCR
 * results, and publishes that record through result, with failures passed to showError.
 */
package com.zaltevio.recognize.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCToPDFFileType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi

open class PDFViewModel(
    val recordStore: OcrRecordApi,
    val pdfConverter: OcrResultApi
) : RecordViewModel(recordStore) {

    val mutableResult = MutableLiveData<RCOcrRecordBean>()

    val result: LiveData<RCOcrRecordBean> = mutableResult

    init {
        MutableLiveData<Any>()
    }

    /**
     * Replaced by each pdfToOffice call, so it refers only to the most recent conversion.
     */
    var job: Job? = null

    fun pdfToOffice(path: String, type: RCToPDFFileType, imagePaths: ArrayList<String>) {
        job = (viewModelScope).launch {
            // A null from convertPdf makes the !! throw inside the block, and the record is saved
            // with each OCR result spread as a separate vararg.
            callSafely(
                withLoading = true, block = {
                    val ocrRecord = pdfConverter.convertPdf(path, type, imagePaths)!!
                    val ocrResultArray = ocrRecord.ocrResult.toTypedArray()
                    recordStore.saveRecord(
                        ocrRecord, false, true, *ocrResultArray
                    )
                    ocrRecord
                }
            ).map {
                // Setting value directly works because viewModelScope launches on the main
                // dispatcher by default.
                mutableResult.value = it
            }.exception?.let {
                showError(it.message)
            }
        }
    }
}

/*
 * Converts an OFD file to PDF and then saves the result as a local OCR record.
 * convertOfd2PdfForPreview must run first. It stores the conversion in ocrResult, or sets
 * previewFailed if it throws. convertOfd2Pdf then checks that state, saves a record, and posts it
 * to ocrRecord. Failures are reported through errorBlock.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.frame.base.ToastType
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi
import java.io.File

class OfdPreviewViewModel(
    val mLocalRepository: OcrRecordApi,
    val mOcrRepository: OcrResultApi,
) : BaseViewModel() {
    val previewFailed = MutableLiveData(false)
    val ocrResult = MutableLiveData<RCOcrResultBean?>()
    val ocrRecord = MutableLiveData<RCOcrRecordBean>()

    fun convertOfd2PdfForPreview(path: String) {
        viewModelScope.launch {
            callSafely(withLoading = true) {
                ocrResult.value = mOcrRepository.convertOfdToPdf(path)
            }.exception?.let { previewFailed.value = true }
        }
    }

    fun convertOfd2Pdf(errorBlock: () -> Unit) {
        viewModelScope.launch {
            callSafely(true, ToastType.NONE) {
                if (previewFailed.value == true || ocrResult.value == null) {
                    // Runs errorBlock and stops without saving.
                    return@callSafely errorBlock()
                }
                val result = ocrResult.value!!
                val record = RCOcrRecordBean(
                    recordName = File(result.downloadFile!!).nameWithoutExtension,
                    ocrType = RCOcrType.OFD2PDF,
                    childSize = 1
                )
                mLocalRepository.saveRecord(record, false, true, result)
                // The record is posted only after saveRecord returns, so observers see it only
                // once it has been saved.
                ocrRecord.value = record
            }.exception?.let { errorBlock() }
        }
    }
}

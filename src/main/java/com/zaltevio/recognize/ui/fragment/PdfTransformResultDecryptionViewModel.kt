/*
 * Rebuilds the page results of an older OCR record so that the record points at a PDF file.
 * fixOldVersion fetches the results from mOcrRepository using the first result's download file and
 * stores them. It then copies the first result's path into pdfConfig.pdfPath, saves the record and
 * posts it to the inherited mutableRecord. progress and loading7 are exposed read-only as
 * progressLiveData and loadingLiveData.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi

class PdfTransformResultDecryptionViewModel(private val mLocalRepository: OcrRecordApi, private val mOcrRepository: OcrResultApi) :
    RecordViewModel(
        mLocalRepository
    ) {
    val progress = MutableLiveData<Int>()
    val progressLiveData: LiveData<Int> = progress

    val loading7 = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading7


    fun fixOldVersion(ocrRecordBean: RCOcrRecordBean) {
        // a record of this version (or one fixed already) points at its PDF: its page results are the record's
        if (ocrRecordBean.pdfConfig.pdfPath.isNotEmpty()) return
        viewModelScope.launch {
            // The block ends with ocrRecordBean, or with null after the empty-results exit, and
            // that value reaches the map step below.
            callSafely(true) {
                //获取老数据
                val results = mOcrRepository.fetchOcrResults(
                    ocrRecordBean.ocrType,
                    ocrRecordBean.firstResult?.downloadFile!!,
                    "",
                    ocrRecordBean.recordName
                )
                // nothing to fix: the record stays as it is (and is not posted again)
                if (results.isEmpty()) return@callSafely null
                mLocalRepository.saveResults(results)
                //修改相关路径
                if (results.isNotEmpty() && results[0].downloadFile != null) {
                    // Only the first result's file is used: for results [a, b], pdfPath becomes
                    // a's path, so the check at the top returns early the next time.
                    ocrRecordBean.pdfConfig.pdfPath = results[0].downloadFile!!
                }
                mLocalRepository.saveFirstResult(ocrRecordBean.firstResult!!)
                // The fetched results are spread as varargs, so the record update carries the same
                // list saved above.
                mLocalRepository.updateRecord(ocrRecordBean, false, true, *results.toTypedArray())
                ocrRecordBean
            }.map {
                // postValue can be called from any thread, so this works wherever the block ran.
                mutableRecord.postValue(it)
            }
        }

    }
}

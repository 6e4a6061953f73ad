package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ocr.OcrViewModel
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.viewmodel.deleteResultAndUpdate
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi

/**
 * The multi-page scan page's model (MultipleImageOcrFragment): OcrViewModel's batch recognition and record loading,
 * and saving the page's pictures in their order.
 */
class ViewModule(mLocalRepository: OcrRecordApi,
                 mOcrRepository: OcrResultApi) : OcrViewModel(mLocalRepository, mOcrRepository) {

    /** True while a batch recognition runs. */
    val batchRunning: LiveData<Boolean> get() = loading3

    /** Saves [record] with [results] as its pages, in this order, then runs [block]. */
    fun saveRecord(record: RCOcrRecordBean, results: List<RCOcrResultBean>, block: () -> Unit) {
        viewModelScope.launch {
            callSafely { localRepository.saveRecord(record, true, true, *results.toTypedArray()) }.map { block() }
        }
    }

    /** Deletes the pages [results] of [record] (the record too when none is left). */
    fun deleteResults(results: List<RCOcrResultBean>, record: RCOcrRecordBean) {
        viewModelScope.launch {
            callSafely { deleteResultAndUpdate(results, record) }
        }
    }
}

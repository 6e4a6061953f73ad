package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.utils.ImageUtil
import app.ocr.OcrViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi

class ErasePageResultViewModel(
    mLocalRepository: OcrRecordApi,
    mOcrRepository: OcrResultApi,
) : OcrViewModel(mLocalRepository, mOcrRepository) {

    /** The record loadData reads (the screen's pages); a batch recognition's record comes as batchOcrLive. */
    private val loadedRecord = MutableLiveData<RCOcrRecordBean>()
    val recordLive: LiveData<RCOcrRecordBean> = loadedRecord
    val batchOcrLive: LiveData<RCOcrRecordBean> get() = recordDataLive

    /** Saves [record]'s own fields (its name, grade, subject), then runs [block]. */
    fun updateRecordSelf(record: RCOcrRecordBean, block: () -> Unit) {
        viewModelScope.launch {
            callSafely { localRepository.updateRecordSelf(record) }.map { block() }
        }
    }

    /** Saves [record] with [results] (their crop files as the pages), then hands it to [block]. */
    fun saveRecord(record: RCOcrRecordBean, results: List<RCOcrResultBean>, block: (RCOcrRecordBean) -> Unit) {
        viewModelScope.launch {
            callSafely(withLoading = true) {
                localRepository.saveRecord(record, true, true, *results.toTypedArray())
                record
            }.map(block)
        }
    }

    /** Writes [results]' images as [record]'s PDF (its pdfConfig and name) and hands the record, with the path, to [block]. */
    fun image2Pdf(record: RCOcrRecordBean, results: List<RCOcrResultBean>, block: (RCOcrRecordBean) -> Unit) {
        viewModelScope.launch {
            callSafely(withLoading = true) {
                record.pdfConfig.pdfPath = LocalPicToPDF.images2Pdf(results, record.pdfConfig, record.recordName)
                record
            }.map(block)
        }
    }

    /**
     * Only bean.id is read; the record itself is fetched again from the repository.
     */
    fun loadData(bean: RCOcrRecordBean) {
        viewModelScope.launch {
            callSafely(withLoading = false) {
                localRepository.getRecord(bean.id)
                    .apply {
                        // Results that have a downloaded file use it as their crop file
                        ocrResult.forEach { result ->
                            result.downloadFile?.let { result.cropFile = it }
                        }
                    }
                    .let {
                        // Set once, after every downloadFile has replaced its cropFile, so
                        // observers never see the unswapped results.
                        loadedRecord.value = it
                    }
            }
        }
    }

    fun saveImage(vararg image: String) {
        viewModelScope.launch {
            callSafely(withLoading = true) {
                var failure: Exception? = null
                for (bitmap in image) {
                    // A failed image does not stop saving the others
                    try {
                        // A copy that fails (storage full, no permission) is only left out of the
                        // returned paths, so an empty result for a named image is a failure too.
                        val saved = ImageUtil.save2Gallery(arrayOf(bitmap))
                        if (saved.isEmpty() && bitmap.isNotEmpty() && failure == null) failure = AppException("保存失败")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (failure == null) failure = e
                    }
                }
                if (failure != null) throw failure
            }.map {
                // The per-image catch lets the loop always finish; the first failure is rethrown
                // afterwards, so this message appears only when every image was saved.
                showError("已保存到相册")
            }
        }
    }
}

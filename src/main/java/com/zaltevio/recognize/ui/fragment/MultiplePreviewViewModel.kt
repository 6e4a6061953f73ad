/*
 * Recognizes text in a scanned result and reports the outcome through LiveData. cameraScan runs
 * recognizeBean inside callSafely; recognizeBean posts progress, asks the OCR repository, then
 * either sets an error code or saves the bean locally and publishes it.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import kotlinx.coroutines.Job
import repository.OcrRecordApi
import repository.OcrResultApi

class MultiplePreviewViewModel(
    private var mLocalRepository: OcrRecordApi,
    private val mOcrRepository: OcrResultApi
) : BaseViewModel() {

    var job: Job? = null

    private val mutableOcrResult = MutableLiveData<RCOcrResultBean>()
    val ocrResult: MutableLiveData<RCOcrResultBean> = mutableOcrResult

    private val mutableProgress = MutableLiveData<Int>()
    val progress: MutableLiveData<Int> = mutableProgress

    suspend fun cameraScan(bean: RCOcrResultBean) {
        callSafely {
            recognizeBean(bean)
        }
    }

    private suspend fun recognizeBean(ocrResult: RCOcrResultBean) {
        // Assigning value directly requires the main thread.
        mutableProgress.value = 20
        val bean = mOcrRepository.recognize(ocrResult)
        mutableProgress.value = 90
        // A null bean and an empty txtContentLine are both treated as no result, and nothing is
        // saved.
        if (bean == null || TextUtils.isEmpty(bean.txtContentLine)) {
            setErrorCode(R.string.no_result)
        } else {
            mLocalRepository.save(bean)
            mutableOcrResult.value = bean
        }
        // Runs on both branches, so progress reaches 100 even when no result was found.
        mutableProgress.value = 100
    }
}

/*
 * Recognizes text in a cropped image, builds a record from the result, saves it locally and
 * publishes it to observers. ocr starts a coroutine that calls ocrRepository.recognize, rejects
 * results without text, picks a translation language, saves through localRepository and then posts
 * to record.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.LocalHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import repository.OcrRecordApi
import repository.OcrResultApi

class CropTranViewModel(
    mLocalRepository: OcrRecordApi,
    mOcrRepository: OcrResultApi
) : BaseViewModel() {

    var ocrTask: Job? = null

    var localRepository: OcrRecordApi = mLocalRepository
    var ocrRepository: OcrResultApi = mOcrRepository


    val mutableRecord = MutableLiveData<RCOcrRecordBean>()
    val record: LiveData<RCOcrRecordBean> = mutableRecord


    val mutableLoading = MutableLiveData<Boolean>()
    val loading5: LiveData<Boolean> = mutableLoading


    //裁剪后ocr
    fun ocr(ocrResultBean: RCOcrResultBean) {
        viewModelScope.launch {
            callSafely {
                //OCR文字识别
                val result = ocrRepository.recognize(ocrResultBean)

                //判断是否识别出文字
                if (TextUtils.isEmpty(result.txtContentLine)) {
                    // TextUtils.isEmpty is true for null or zero-length text, so this throw ends
                    // the block before any record is built, saved or posted.
                    throw OcrException(20013)
                }
                val (model, lang) = result
                val record = RCOcrRecordBean(
                    LocalHelper.makeTimestampName(model.des),
                    model,
                    lang
                )
                // Looks up the recognized language; a langType with no entry in the map falls back
                // to AUTO.
                val tranLangType: RCTranLangType = UIDataProvider.langToTranLangMap()[result.langType]
                    ?: RCTranLangType.AUTO
                // Set before saveRecord so the saved result carries the chosen translation
                // language.
                result.tranLangType = tranLangType



                // 保存到本地数据库
                localRepository.saveRecord(record, true, true, result)

                //提示前端有新的任务
                mutableRecord.value = record


            }.map {

                // Both this branch and the exception branch set the flag to false, so loading5
                // reads false after success and after failure.
                mutableLoading.value = false
            }.exception?.let {

                mutableLoading.value = false
                showError(it.message)

            }
        }
    }
}

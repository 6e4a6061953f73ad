/*
 * Loads a stored OCR record into the inherited mutable record and saves an image to the gallery,
 * each in a viewModelScope coroutine under callSafely.
 */
package com.zaltevio.recognize.ui.fragment.area

import androidx.lifecycle.viewModelScope
import app.ocr.OcrViewModel
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.utils.ImageUtil
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi

class AreaMeasurePreviewViewModel(mLocalRepository: OcrRecordApi, mOcrRepository: OcrResultApi) :
    OcrViewModel(mLocalRepository, mOcrRepository) {


    fun loadData(bean: RCOcrRecordBean) {
        viewModelScope.launch {
            callSafely(false) {
                // The record is read again from the local repository by the bean's id.
                mutableRecord.value = localRepository.getRecord(bean.id)
            }
        }
    }


    /**
     * 保存图片到相册
     * @param path String
     */
    fun save2Album(path: String, block: () -> Unit) {
        viewModelScope.launch {
            callSafely {
                ImageUtil.save2Gallery(arrayOf(path))
                // The callback runs only after save2Gallery returns, inside the same coroutine.
                block()
            }
        }
    }


}

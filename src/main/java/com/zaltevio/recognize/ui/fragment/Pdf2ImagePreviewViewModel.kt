/*
 * Turns a record into the list of image paths its preview grid shows, and publishes that list
 * through imagePaths from the view model's main-thread coroutine scope.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import java.io.File

class Pdf2ImagePreviewViewModel(mLocalRepository: OcrRecordApi) : RecordViewModel(mLocalRepository) {

    private val mutableImagePaths: MutableLiveData<List<String>> = MutableLiveData()
    val imagePaths: LiveData<List<String>> = mutableImagePaths

    /**
     * 加载列表数据
     */
    fun getImagesList(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            callSafely {
                // TextUtils.isEmpty treats null and "" alike, so a missing first result or unzip
                // folder picks each OCR result's displayImage. Otherwise every file in that folder
                // is used, in the order listFiles returns them, and a folder that cannot be listed
                // publishes null.
                if (TextUtils.isEmpty(ocrRecordBean.firstResult?.unZipDir)) {
                    // 图片列表
                    mutableImagePaths.value = ocrRecordBean.ocrResult.map { it.displayImage }
                } else {
                    mutableImagePaths.value = File(ocrRecordBean.firstResult?.unZipDir!!).listFiles()?.map { it.absolutePath }
                }
            }
        }
    }
}

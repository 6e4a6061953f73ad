/*
 * Saves a record's page images to the device gallery and reports success through savedLiveData.
 * save2Album takes the image paths from the first result's unzip directory when that directory is
 * set, and otherwise from each OCR result's displayImage. It passes them to ImageUtil.save2Gallery
 * and then sets saved to true.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.utils.ImageUtil
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import java.io.File

class PdfTransformResultViewModel(mLocalRepository: OcrRecordApi) : RecordViewModel(mLocalRepository) {
    private val saved = MutableLiveData<Boolean>()
    val savedLiveData: LiveData<Boolean> = saved

    fun save2Album(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            callSafely(true) {
                // Without a first result there is nothing to save, and saved stays unset.
                val firstResult = ocrRecordBean.firstResult ?: return@callSafely null
                val images =
                    if (!TextUtils.isEmpty(firstResult.unZipDir)) {
                        val unzipdir = File(firstResult.unZipDir)
                        // listFiles returns null when the path is not a readable directory, and
                        // the save is then abandoned.
                        val files = unzipdir.listFiles() ?: return@callSafely null
                        val filesArray = ArrayList<String>()
                        // The paths keep the order from listFiles, which is not guaranteed to be
                        // sorted.
                        files.forEach { filesArray.add(it.absolutePath) }
                        filesArray.toTypedArray()
                    } else {
                        ocrRecordBean.ocrResult.map {
                            it.displayImage
                        }.toTypedArray()
                    }
                ImageUtil.save2Gallery(images)
                // Only true is ever assigned, and only after save2Gallery returns.
                saved.value = true
            }
        }
    }
}

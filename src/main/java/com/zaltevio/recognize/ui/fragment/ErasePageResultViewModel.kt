package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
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
                        recordData.value = it
                    }
            }
        }
    }

    fun saveImage(vararg image: String) {
        viewModelScope.launch {
            callSafely(withLoading = true) {
                for (bitmap in image) {
                    // A failed image does not stop saving the others
                    try {
                        ImageUtil.save2Gallery(arrayOf(bitmap))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.map {
                // The per-image catch lets the loop always finish, so this message still appears
                // when some images failed to save.
                showError("已保存到相册")
            }
        }
    }
}

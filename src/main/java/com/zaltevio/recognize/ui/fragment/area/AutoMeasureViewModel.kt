/*
 * Turns an automatic area-measurement capture into a stored OCR record. autoMeasure saves the
 * bitmap as a JPEG, wraps the saved path, the original path and the measured text in one result,
 * and attaches that result to a new record. It then saves the record through the repository and
 * publishes it on recordLiveData.
 */
package com.zaltevio.recognize.ui.fragment.area

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.launch
import repository.OcrRecordApi

class AutoMeasureViewModel(mLocalRepository: OcrRecordApi) : BaseViewModel() {

    val localRepository = mLocalRepository

    val recordLiveData = MutableLiveData<RCOcrRecordBean>()

    /**
     * 处理测量的结果
     */
    fun autoMeasure(bitmap: Bitmap, original: String, text: String) {
        // Running in viewModelScope ties the work to this ViewModel, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // The timestamped name serves as both the JPEG file name and the record name; if
            // saveBitmap returns null, the original path is used as the crop file.
            callSafely(true) {
                //图片名称
                val name = LocalHelper.makeTimestampName(RCOcrType.AreaMeasureAuto.des)
                //图片路径
                val imagePath = FileUtils.saveBitmap(
                    bitmap,
                    true,//原比例
                    Bitmap.CompressFormat.JPEG,
                    name = "$name.jpg"
                )

                //OcrResult 的displayImage原比例图片，displayOriginal原图。
                val result = RCOcrResultBean(
                    RCOcrType.AreaMeasureAuto,
                    recordId = "",
                    cropFile = imagePath ?: original,
                    originalFile = original
                ).apply {
                    textContent = text
                }

                val record = RCOcrRecordBean(
                    name,
                    ocrType = result.ocrType,
                    cover = result.displayImage
                ).apply {
                    ocrResult = mutableListOf(result)
                }

                //本地保存
                localRepository.saveRecord(record, true, true, *mutableListOf(result).toTypedArray())
                // This line is reached only after saveRecord returns, so observers receive a
                // record that has already been handed to local storage.
                recordLiveData.value = record
            }
        }
    }
}

/*
 * Builds a height-measurement OCR record that holds a single text result, saves it through the
 * injected record API and then publishes it to observers. The work runs in viewModelScope inside
 * callSafely. recordLiveData is set only after saveRecord returns within that block.
 */
package com.zaltevio.recognize.ui.fragment.area

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.LocalHelper
import kotlinx.coroutines.launch
import repository.OcrRecordApi

class AutoMeasureHeightViewModel(val mLocalRepository: OcrRecordApi) : BaseViewModel() {

    val recordLiveData = MutableLiveData<RCOcrRecordBean>()

    /**
     * original is stored as the result's originalFile and text as its textContent. The record's
     * name comes from LocalHelper.makeTimestampName applied to the type's des.
     */
    fun saveHeightRecord(original: String, text: String) {
        viewModelScope.launch {
            callSafely(true) {
                val ocrType = RCOcrType.HeightMeasure
                val date = LocalHelper.makeTimestampName(ocrType.des)
                // The original path is the result's image; the record carries this one result.
                val ocrResultBean = RCOcrResultBean(
                    ocrType = RCOcrType.HeightMeasure,
                    recordId = "",
                    originalFile = original
                ).apply {
                    textContent = text
                }
                // The cover is read from the result's displayImage, so the result has to be built
                // before the record.
                val ocrRecordBean = RCOcrRecordBean(
                    date,
                    ocrType,
                    cover = ocrResultBean.displayImage
                ).apply {
                    // The record carries exactly the one result built above.
                    ocrResult = arrayListOf(ocrResultBean)
                }

                // Both flags are passed as true, and the result is handed over separately beside
                // the record that already lists it.
                mLocalRepository.saveRecord(ocrRecordBean, true, true, ocrResultBean).also {
                    // Observers receive the same record instance that was passed to saveRecord,
                    // and only once that call has returned.
                    recordLiveData.value = ocrRecordBean
                }
            }
        }
    }
}

/*
 * Holds a view model that keeps an image path in observable LiveData next to the OCR record
 * repository.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import repository.OcrRecordApi

class RCCropFragment {
    class CropViewModel(val localRepository: OcrRecordApi) :
        BaseViewModel() {
        val imagePathLiveData = MutableLiveData<String>()
    }

}

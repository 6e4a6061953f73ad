/*
 * Exposes two observable strings, a merged result text and an origin text, next to the record
 * repository it holds.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import repository.OcrRecordApi

class ImgCropViewModel(
    val mLocalRepository: OcrRecordApi
) : BaseViewModel() {

    val resultMergeText: MutableLiveData<String> = MutableLiveData()
    val originText: MutableLiveData<String> = MutableLiveData()

}

/*
 * View model holding a record repository, with LiveData for an untyped item list and for a saved
 * record; it adds no methods.
 */
package com.zaltevio.recognize.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import repository.OcrRecordApi

class HomeViewModel(var mLocalRepository: OcrRecordApi) : BaseViewModel() {

    val mutableContainer= MutableLiveData<ArrayList<Any>>()
    val mutableSave= MutableLiveData<RCOcrRecordBean>()



}

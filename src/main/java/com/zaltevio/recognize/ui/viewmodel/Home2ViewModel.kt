/*
 * Record view model whose mutableContainer exposes an untyped list of items to observers.
 */
package com.zaltevio.recognize.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import repository.OcrRecordApi

class Home2ViewModel(val mLocalRepository: OcrRecordApi,
): RecordViewModel(mLocalRepository) {

    val mutableContainer= MutableLiveData<ArrayList<Any>>()

}

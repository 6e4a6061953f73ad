/*
 * Looks up specs by key through the OcrRecordApi repository on viewModelScope, and publishes the
 * result as read-only LiveData to observers of specs.
 */
package com.zaltevio.recognize.ui.fragment.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.frame.base.ToastType
import com.zaltevio.recognize.model.bean.SpecInfo
import kotlinx.coroutines.launch
import repository.OcrRecordApi

class SearchSpecViewModel(private val localRepository: OcrRecordApi) :
    BaseViewModel() {

    private val specResults = MutableLiveData<List<SpecInfo>>()
    val specs: LiveData<List<SpecInfo>> = specResults

    fun searchByKey(key: String) {
        viewModelScope.launch {
            callSafely(false, ToastType.NONE) {
                // postValue delivers the list on the main thread; null entries are dropped, and a
                // null query result is posted as null.
                specResults.postValue(localRepository.querySpecs(key)?.filterNotNull())
            }
        }
    }
}

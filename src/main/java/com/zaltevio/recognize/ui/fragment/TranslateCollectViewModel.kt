/*
 * Loads collected translations from TranslateRepository in coroutines tied to this view model's
 * lifetime and publishes each list through LiveData.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.settings.TranslateRepository
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.TranslateCollect
import kotlinx.coroutines.launch

class TranslateCollectViewModel(private val mTranslateCollectDao: TranslateRepository) :
    BaseViewModel() {

    /**
     * Holds null until a load first assigns it, then holds the latest list from getCollects.
     */
    val translateCollects: MutableLiveData<List<TranslateCollect>> = MutableLiveData()

    fun selectAll() {
        viewModelScope.launch {
            callSafely {
                // viewModelScope runs on the main dispatcher, so setting value directly, rather
                // than calling postValue, is allowed here.
                translateCollects.value = mTranslateCollectDao.getCollects()
            }
        }
    }

    fun delete(list: List<TranslateCollect>) {
        viewModelScope.launch {
            callSafely {
                mTranslateCollectDao.saveCollects(*list.toTypedArray())
                // Reload the remaining entries after removal
                translateCollects.value = mTranslateCollectDao.getCollects()
            }
        }
    }
}

/*
 * A ViewModel whose init builds a MutableLiveData and keeps no reference.
 */
package com.zaltevio.recognize.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TestVm : ViewModel() {
    init {
        MutableLiveData<Any>()
    }
}

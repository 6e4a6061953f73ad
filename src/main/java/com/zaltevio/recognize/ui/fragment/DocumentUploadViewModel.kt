package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCTranLangType

class DocumentUploadViewModel : BaseViewModel() {
    private val mutableSourceLang = MutableLiveData<RCTranLangType>()
    val sourceLang :LiveData<RCTranLangType> = mutableSourceLang
    private val mutableTargetLang = MutableLiveData<RCTranLangType>()
    val targetLang :LiveData<RCTranLangType> = mutableTargetLang
    /**
     * Defaults are Chinese to English until changed. Observers only see the read-only LiveData.
     */
    init {
        mutableSourceLang.value = RCTranLangType.ZH
        mutableTargetLang.value = RCTranLangType.EN
    }

}

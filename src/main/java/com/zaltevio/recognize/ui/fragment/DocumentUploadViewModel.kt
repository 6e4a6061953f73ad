package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCTranLangType

class DocumentUploadViewModel : BaseViewModel() {
    val mutableSourceLang = MutableLiveData<RCTranLangType>()
    val sourceLang :LiveData<RCTranLangType> = mutableSourceLang
    val mutableTargetLang = MutableLiveData<RCTranLangType>()
    val targetLang :LiveData<RCTranLangType> = mutableTargetLang
    /**
     * Defaults are Chinese to English until changed. The upload page writes the mutable ones when the user swaps or picks a language.
     */
    init {
        mutableSourceLang.value = RCTranLangType.ZH
        mutableTargetLang.value = RCTranLangType.EN
    }

}

/*
 * Holds the repository and published record that the saveResult and saveOcrResults extensions use.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import repository.OcrRecordApi

/**
 * 功能描述:裁剪单据ViewModel
 */

class CropTicketViewModel constructor(val localRepository: OcrRecordApi) : BaseViewModel() {

    /**
     * Set by saveResult; observers read ocrRecord.
     */
    val mutableOcrRecord: MutableLiveData<RCOcrRecordBean> = MutableLiveData<RCOcrRecordBean>()
    /**
     * Read-only view of mutableOcrRecord.
     */
    val ocrRecord: LiveData<RCOcrRecordBean> = mutableOcrRecord
}

/*
 * Holds the repository used to load files and the current file list, writable through mutableFiles
 * and read-only for observers through files.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCFileBean
import repository.OcrRecordApi

class FileManagerViewModel(
    val repository: OcrRecordApi,
) : BaseViewModel() {
    val mutableFiles = MutableLiveData<ArrayList<RCFileBean>>()
    val files: LiveData<ArrayList<RCFileBean>> = mutableFiles
}

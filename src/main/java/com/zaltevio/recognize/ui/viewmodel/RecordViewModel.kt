package com.zaltevio.recognize.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.OcrRecordApi

open class RecordViewModel(val localRepository: OcrRecordApi) : BaseViewModel() {

    /** The records of the last query. */
    val mutableRecordList = MutableLiveData<List<RCOcrRecordBean>>()
    val recordList: LiveData<List<RCOcrRecordBean>> = mutableRecordList

    /** The number of records, from queryAllRecordSize. */
    val mutableCount = MutableLiveData<Int>()

    /** A record that was opened (and so moves up in the list). */
    val openedRecord = MutableLiveData<RCOcrRecordBean>()

    /**
     * A folder name from [name] that none of [records] carries yet: the name itself, else name(1), name(2), ...
     */
    fun uniqueRecordName(name: String, records: List<RCOcrRecordBean>): String {
        val used = records.map { it.recordName }.toSet()
        if (name !in used) return name
        var index = 1
        while ("$name($index)" in used) index++
        return "$name($index)"
    }

    fun queryRecord(parentId: String , sortField : String , sort : String) {
        // viewModelScope runs on the main thread, so the list is assigned through value rather
        // than posted.
        viewModelScope.launch {
            callSafely {
                localRepository.queryRecord(
                    parantId = parentId,
                    notParant = true,
                    sortField = sortField,
                    sort = sort)
            }.map { mutableRecordList.value = it }
        }
    }

    fun queryAllRecordSize() {
        viewModelScope.launch {
            callSafely { localRepository.queryAllRecordSize() }
                .map { mutableCount.postValue(it) }
        }
    }

    fun picToPDF(
        record: RCOcrRecordBean,
        block: String.() -> Unit
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Only pages whose image file still exists go into the PDF
                val list = arrayListOf<RCOcrResultBean>()
                record.ocrResult.forEach {
                    if (FileUtils.isNonEmptyFile(File(it.displayImage))) {
                        list.add(it)
                    }
                }
                // With no existing page image, no PDF is attempted and the error is raised on the
                // main thread.
                if (list.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        noImageError()
                    }
                } else {
                    image2Pdf(record) {
                        //成功生成
                        viewModelScope.launch {
                            val pdfCallback: String = it.pdfConfig.pdfPath
                            withContext(Dispatchers.Main) {
                                // The indicator is hidden first, so it clears whether saving
                                // failed or succeeded.
                                hideLoading()
                                // An empty pdfPath is reported as a save error; block only runs
                                // with a non-empty path, passed as its receiver.
                                if (TextUtils.isEmpty(pdfCallback)) {
                                    setErrorCode(R.string.rc_save_error)
                                } else {
                                    block(pdfCallback)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

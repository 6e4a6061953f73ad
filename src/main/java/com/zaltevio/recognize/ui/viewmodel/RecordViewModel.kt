package com.zaltevio.recognize.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.OcrRecordApi

open class RecordViewModel(val localRepository: OcrRecordApi) : BaseViewModel() {

    val mutableRecordList = MutableLiveData<List<RCOcrRecordBean>>()
    val recordList: LiveData<List<RCOcrRecordBean>> = mutableRecordList
    val mutableCount = MutableLiveData<Int>()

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

    private fun noImageError() = setErrorCode(R.string.rc_ocr_file_not_exist)

    /**
     * Writes the record's page images into its PDF (LocalPicToPDF.images2Pdf, under the record's
     * name and pdfConfig) and hands the record, with the new pdfPath, to block.
     */
    private suspend fun image2Pdf(record: RCOcrRecordBean, block: (RCOcrRecordBean) -> Unit) {
        callSafely(true) {
            record.pdfConfig.pdfPath =
                LocalPicToPDF.images2Pdf(record.ocrResult, record.pdfConfig, record.recordName)
            record
        }.map(block)
    }
}

package com.zaltevio.recognize.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.model.local.saveA4Bitmap
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.OcrRecordApi
import pdf.util.PdfUtils

open class RecordViewModel(val localRepository: OcrRecordApi) : BaseViewModel() {

    /** The records of the last query. */
    val mutableRecordList = MutableLiveData<List<RCOcrRecordBean>>()
    val recordList: LiveData<List<RCOcrRecordBean>> = mutableRecordList

    /** The number of records, from queryAllRecordSize. */
    val mutableCount = MutableLiveData<Int>()

    /** Pictures saved to the album (saveCorpFile2Album). */
    val saveSuccess = MutableLiveData<Boolean>()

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

    /**
     * The A4 sheet of a card record: the first page's image (the front) with the second (the back) under it, on a
     * white A4 page (150 dpi, cards at 85.6 x 54 mm), written to [record]'s a4Image. Null without a record or pages.
     */
    suspend fun createA4(results: List<RCOcrResultBean>, record: RCOcrRecordBean?): RCOcrRecordBean? {
        if (record == null || results.isEmpty()) return null
        withContext(Dispatchers.IO) {
            saveA4Bitmap(1240, 1754, results.getOrNull(1)?.displayImage, results[0].displayImage, 506, 319, record.a4Image)
        }
        return record
    }

    /** The top level (folders and files outside folders), sorted. */
    fun queryAllRecord(sortField: String, sort: String) = queryRecord("", sortField, sort)

    /** FILE records of one OCR type, sorted; with [showToastNum] their count is toasted. */
    fun queryRecordByCorType(ocrType: RCOcrType, sortField: String, sort: String, showToastNum: Boolean = false) {
        viewModelScope.launch {
            callSafely { localRepository.searchRecords(ocrType, sortField, sort)?.filterNotNull() ?: emptyList() }
                .map {
                    mutableRecordList.value = it
                    if (showToastNum) PdfUtils.showToast("共" + it.size + "个文档")
                }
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

    // Records of the file manager: the shown record, and the member forms of the *Work classes of this
    // package.
    val mutableRecord = MutableLiveData<RCOcrRecordBean>()
    val recordLiveData: LiveData<RCOcrRecordBean> = mutableRecord

    /** Runs [block], its failure posted as an error rather than thrown. */
    suspend fun runSuspend(block: suspend () -> Unit) {
        callSafely { block() }
    }

    /** The records (without their results) under [parentId] ("" is the top level) become recordList. */
    fun loadRecords(parentId: String = "") {
        viewModelScope.launch {
            callSafely {
                localRepository.queryRecord(parantId = parentId, notParant = false)
            }.map { mutableRecordList.value = it }
        }
    }

    fun loadRecordList(parentId: String) = loadRecords(parentId)

    /** Reloads the records of the folder [parentId]; the record itself (with its pages) becomes recordLiveData. */
    fun getRecordById(parentId: String) {
        loadRecords(parentId)
        viewModelScope.launch { callSafely { localRepository.getRecord(parentId) }.map { mutableRecord.value = it } }
    }

    /** Loads the record [id] (with its lite results when [isLite]) into recordLiveData. */
    fun openedRecord(id: String, isLite: Boolean = false) {
        viewModelScope.launch { callSafely { localRepository.getRecord(id, isLite) }.map { mutableRecord.value = it } }
    }

    /** [name] itself (from [index] 0) when no record in [records] is called so, else the first free name + [separator] + n. */
    fun uniqueRecordName(name: String, index: Int, separator: String, records: List<RCOcrRecordBean>): String {
        val candidate = if (index == 0) name else name + separator + index
        return if (records.any { it.recordName == candidate }) uniqueRecordName(name, index + 1, separator, records) else candidate
    }

    /** A new folder named [name] (its sortIndex [type]) in the current folder; it opens, and [block] learns whether it was made. */
    fun createFolder(name: String, type: Int, block: ((Boolean) -> Unit)?) {
        viewModelScope.launch {
            val folder = RCOcrRecordBean(recordName = name, recordType = com.zaltevio.recognize.model.bean.RCRecordType.FOLDER, sortIndex = type)
            val result = callSafely { CreateFolderWork(this@RecordViewModel, folder)() }
            result.map(CreateFolderSuccess(this@RecordViewModel, block))
            result.onError(CreateFolderFailure(block))
        }
    }

    fun moveRecord(toRecord: RCOcrRecordBean, targetRecords: List<RCOcrRecordBean>, block: (() -> Unit)?) {
        viewModelScope.launch {
            callSafely(withLoading = true) { moveRecordInto(toRecord, targetRecords, block) }
        }
    }

    fun copyRecord(toRecord: RCOcrRecordBean, targetRecords: List<RCOcrRecordBean>, block: (() -> Unit)?) {
        viewModelScope.launch {
            CopyRecordLoader(this@RecordViewModel, toRecord, targetRecords, block)()
        }
    }

    fun delete(records: List<RCOcrRecordBean>, block: (() -> Unit)? = null) {
        viewModelScope.launch {
            callSafely(withLoading = true) { DeleteRecordsWork(this@RecordViewModel, records)() }.map { block?.invoke() }
        }
    }

    fun delete(record: RCOcrRecordBean, block: (() -> Unit)? = null) {
        viewModelScope.launch {
            callSafely(withLoading = true) { DeleteRecordWork(this@RecordViewModel, record)() }.map { block?.invoke() }
        }
    }

    /** Writes [record] as the file its type shares (text, PDF, Word, pictures...) and hands [block] the file's path. */
    fun shareFile(record: RCOcrRecordBean, block: (String) -> Unit) {
        viewModelScope.launch {
            callSafely(withLoading = true) { shareFileSuspend(record, block) }
        }
    }

    /** Marks [record] read and saves it; [block] then runs (the list redraws its row). */
    fun updateRecordRead(record: RCOcrRecordBean, block: (() -> Unit)?) {
        record.isRead = true
        viewModelScope.launch {
            callSafely { updateRecordRead(record) }.map { block?.invoke() }
        }
    }
}

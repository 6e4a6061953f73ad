/*
 * Loads local files of the format an OCR task needs and publishes them as three observable lists.
 * getLocalFiles maps the task type to a CategoryFormat and reads five sources through
 * LocalFileLoader. It then publishes WeChat files, QQ files and a merged, de-duplicated list of
 * every source, each sorted newest first in its own ioExecute block. Observers read only the
 * LiveData getters, and the mutable holders are written only by those blocks through postValue.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.viewmodel.BasePdfEditViewModel
import com.zaltevio.recognize.utils.LocalFileLoader
import com.zaltevio.recognize.utils.LocalFileLoader.CategoryFormat
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi

class ScanViewModel constructor(localRepository: OcrRecordApi, ocrRepository: OcrResultApi) :
    BasePdfEditViewModel(localRepository, ocrRepository) {

    /**
     * Private mutable backing values; the public getters below return them typed as LiveData, so
     * observers cannot set values themselves.
     */
    private val mutableAllFiles = MutableLiveData<ArrayList<LocalFileLoader.LocalFileItem>>()
    private val mutableWxFiles = MutableLiveData<ArrayList<LocalFileLoader.LocalFileItem>>()
    private val mutableQqFiles = MutableLiveData<ArrayList<LocalFileLoader.LocalFileItem>>()
    val allFiles: LiveData<ArrayList<LocalFileLoader.LocalFileItem>>
        get() = mutableAllFiles
    val wxFiles: LiveData<ArrayList<LocalFileLoader.LocalFileItem>>
        get() = mutableWxFiles
    val qqFiles: LiveData<ArrayList<LocalFileLoader.LocalFileItem>>
        get() = mutableQqFiles


    /**
     * Each call reads the sources again and posts fresh lists, replacing what observers received
     * before.
     */
    fun getLocalFiles(ocrType: RCOcrType) {
        viewModelScope.launch {
            callSafely {
                // Several task types share a format: Word2Pdf and DocumentsTranslate both read
                // WORD files, and any type not listed here falls back to PDF.
                val format = when (ocrType) {
                    RCOcrType.Word2Pdf -> CategoryFormat.WORD
                    RCOcrType.Ppt2Pdf -> CategoryFormat.PPT
                    RCOcrType.Excel2Pdf -> CategoryFormat.EXCEL
                    RCOcrType.DocumentsTranslate -> CategoryFormat.WORD
                    RCOcrType.PPTTranslate -> CategoryFormat.PPT
                    RCOcrType.PdfTranslate -> CategoryFormat.PDF
                    RCOcrType.ExcelTranslate -> CategoryFormat.EXCEL
                    RCOcrType.TXTTranslate -> CategoryFormat.TXT
                    RCOcrType.ImportAudio2Translate -> CategoryFormat.AUDIO
                    RCOcrType.ImportAudio2Text -> CategoryFormat.AUDIO
                    RCOcrType.PDF2CAD -> CategoryFormat.PDF
                    RCOcrType.CAD2Image -> CategoryFormat.CAD
                    RCOcrType.CAD2PDF -> CategoryFormat.CAD
                    RCOcrType.CADChangeVersion -> CategoryFormat.CAD
                    RCOcrType.OFD2PDF -> CategoryFormat.OFD
                    RCOcrType.OFD2Image -> CategoryFormat.OFD
                    RCOcrType.OFDReader -> CategoryFormat.OFD
                    else -> CategoryFormat.PDF
                }
                val sdCardFiles = LocalFileLoader.getSDCardFiles(format)
                val appOutputFiles = LocalFileLoader.getAppOutputFiles(format)
                val qqFiles = LocalFileLoader.getQQFiles(format)
                val wxFiles = LocalFileLoader.getWeChatFiles(format)
                val importFiles = LocalFileLoader.getImportFiles(format)
                // postValue can be called off the main thread, and the value reaches observers on
                // the main thread.
                ioExecute {
                    // 对微信文件根据时间进行倒序排序
                    wxFiles.sortWith { o1, o2 -> o2.time.compareTo(o1.time) }
                    mutableWxFiles.postValue(wxFiles)
                }
                ioExecute {
                    // 对QQ文件根据时间进行倒序排序
                    qqFiles.sortWith { o1, o2 -> o2.time.compareTo(o1.time) }
                    mutableQqFiles.postValue(qqFiles)
                }
                ioExecute {
                    val allList = ArrayList<LocalFileLoader.LocalFileItem>()
                    allList.addAll(sdCardFiles)
                    allList.addAll(importFiles)
                    allList.addAll(appOutputFiles)
                    allList.addAll(qqFiles)
                    allList.addAll(wxFiles)
                    // The HashSet keeps one of any items that are equal under LocalFileItem's
                    // equals and hashCode, so such an item returned by more than one source is
                    // listed once. It also loses the list order, which is why the list is sorted
                    // again after copying back.
                    val mutableListOf = hashSetOf<LocalFileLoader.LocalFileItem>()
                    mutableListOf.addAll(allList)
                    allList.clear()
                    allList.addAll(mutableListOf)
                    // 对所有文件根据时间进行倒序排序
                    if (allList.size > 1) {
                        // Comparing o2 to o1 gives descending time, so times 5, 9 and 2 become 9,
                        // 5 and 2; an empty or single-item list skips the sort.
                        allList.sortWith { o1, o2 -> o2.time.compareTo(o1.time) }
                    }
                    mutableAllFiles.postValue(allList)
                }
            }
        }
    }

}

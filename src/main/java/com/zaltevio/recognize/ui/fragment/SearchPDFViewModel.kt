/*
 * Loads local files that fit an OCR or conversion type and lets the list be filtered by name.
 * getLocalFiles maps the type to a file category and gathers files from five sources. It then
 * removes duplicates, sorts them newest first, stores them in allFiles and publishes a copy
 * through files. getMatchFiles filters that stored list and posts the matches to the same
 * LiveData, so whichever call posts last decides what observers see. Both methods synchronize on
 * allFiles, and a search run before any load has finished sees an empty list.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.viewmodel.BasePdfEditViewModel
import com.zaltevio.recognize.utils.LocalFileLoader
import com.zaltevio.recognize.utils.LocalFileLoader.LocalFileItem
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi

class SearchPDFViewModel(
        localRepository: OcrRecordApi,
        ocrRepository: OcrResultApi
) : BasePdfEditViewModel(localRepository, ocrRepository) {

    private val resultFiles = MutableLiveData<ArrayList<LocalFileItem>>()
    val files: LiveData<ArrayList<LocalFileItem>>
        get() = resultFiles


    /**
     * Holds the full, deduplicated and sorted result of the last load. Searches filter this list,
     * not the list currently shown, so narrowing and then widening a query still finds every file.
     */
    private val allFiles: ArrayList<LocalFileItem> = ArrayList()

    fun getLocalFiles(ocrType : RCOcrType) {
        viewModelScope.launch {
            callSafely {
                // Picks one category per type. For example, PdfTranslate and PDF2CAD both give
                // PDF, and any type not listed here also falls back to PDF.
                var format = when(ocrType){
                    RCOcrType.Word2Pdf -> {
                        LocalFileLoader.CategoryFormat.WORD
                    }
                    RCOcrType.Ppt2Pdf -> {
                        LocalFileLoader.CategoryFormat.PPT
                    }
                    RCOcrType.Excel2Pdf -> {
                        LocalFileLoader.CategoryFormat.EXCEL
                    }
                    RCOcrType.DocumentsTranslate -> {
                        LocalFileLoader.CategoryFormat.WORD
                    }
                    RCOcrType.PPTTranslate -> {
                        LocalFileLoader.CategoryFormat.PPT
                    }
                    RCOcrType.PdfTranslate -> {
                        LocalFileLoader.CategoryFormat.PDF
                    }
                    RCOcrType.ExcelTranslate -> {
                        LocalFileLoader.CategoryFormat.EXCEL
                    }
                    RCOcrType.TXTTranslate -> {
                        LocalFileLoader.CategoryFormat.TXT
                    }
                    RCOcrType.ImportAudio2Translate -> {
                        LocalFileLoader.CategoryFormat.AUDIO
                    }
                    RCOcrType.ImportAudio2Text -> {
                        LocalFileLoader.CategoryFormat.AUDIO
                    }
                    RCOcrType.PDF2CAD -> {
                        LocalFileLoader.CategoryFormat.PDF
                    }
                    RCOcrType.CAD2Image -> {
                        LocalFileLoader.CategoryFormat.CAD
                    }
                    RCOcrType.CAD2PDF -> {
                        LocalFileLoader.CategoryFormat.CAD
                    }
                    RCOcrType.CADChangeVersion -> {
                        LocalFileLoader.CategoryFormat.CAD
                    }
                    RCOcrType.OFD2PDF -> {
                        LocalFileLoader.CategoryFormat.OFD
                    }
                    RCOcrType.OFD2Image -> {
                        LocalFileLoader.CategoryFormat.OFD
                    }
                    RCOcrType.OFDReader -> {
                        LocalFileLoader.CategoryFormat.OFD
                    }
                    else -> {
                        LocalFileLoader.CategoryFormat.PDF
                    }
                }
                // Every source is queried with the same category, and their results are only
                // merged further down.
                val sdCardFiles = LocalFileLoader.getSDCardFiles(format)
                val appOutputs = LocalFileLoader.getAppOutputFiles(format)
                val qqFiles = LocalFileLoader.getQQFiles(format)
                val wxFiles = LocalFileLoader.getWeChatFiles(format)
                val importFile = LocalFileLoader.getImportFiles(format)
                ioExecute {
                    val totalList = ArrayList<LocalFileItem>()
                    totalList.addAll(sdCardFiles)
                    totalList.addAll(appOutputs)
                    totalList.addAll(importFile)
                    totalList.addAll(qqFiles)
                    totalList.addAll(wxFiles)
                    // drop duplicates found in more than one location
                    val set = HashSet(totalList)

                    // Building the HashSet loses the merged order, which is why sorting comes
                    // after the copy into allFiles. Deduplication depends on LocalFileItem's
                    // equals and hashCode.
                    synchronized(allFiles) {
                        allFiles.clear()
                        allFiles.addAll(set)

                        if(allFiles.size > 1){
                            // Newest first: an item with lastModified 2000 comes before one with
                            // 1000.
                            allFiles.sortWith(DescendingComparator())
                        }

                        // Posts a copy, so a later clear and refill of allFiles cannot change a
                        // list that observers already hold.
                        resultFiles.postValue(ArrayList(allFiles))
                    }
                }


            }
        }
    }

    fun getMatchFiles(text : String) {
        viewModelScope.launch {
            callSafely{
                val result = ArrayList<LocalFileItem>()
                // The search is a case-sensitive substring match over the stored order, so matches
                // stay newest first. An empty text matches every file.
                result.addAll(synchronized(allFiles) { allFiles.filter {
                    it.name.contains(text)
                } })

                // Replaces whatever the last load posted, and posts even an empty result.
                resultFiles.postValue(result)
            }
        }
    }
}

/*
 * Finds the HTML file in a record's unzip directory and publishes its absolute path through
 * htmlPath. The search runs in viewModelScope inside callSafely, inherited from RecordViewModel.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.model.bean.RCFileType
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import java.io.File

class Pdf2HtmlPreviewViewModel(
    mLocalRepository: OcrRecordApi
) : RecordViewModel(mLocalRepository) {

    /**
     * Only getHtmlPath writes this value, and it is exposed read-only.
     */
    private val mutableHtmlPath = MutableLiveData<String?>()

    val htmlPath: LiveData<String?> = mutableHtmlPath

    // 在解压目录中查找第一个 html 文件
    fun getHtmlPath(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            callSafely {
                // A missing result or unzip directory ends the search without publishing anything,
                // as does a null listFiles when the path is not a readable directory.
                val unZipDir = ocrRecordBean.firstResult?.unZipDir ?: return@callSafely
                val files = File(unZipDir).listFiles() ?: return@callSafely
                for (file in files) {
                    // The first match in listFiles order wins, and that order is unsorted. The
                    // suffix check is case-sensitive.
                    if (file.isFile && file.absolutePath.endsWith(RCFileType.HTML.suffix)) {
                        // Set directly because viewModelScope runs on the main dispatcher.
                        mutableHtmlPath.value = file.absolutePath
                        return@callSafely
                    }
                }
            }
        }
    }

}

/*
 * Loads record tags and sorted record lists from the repository and publishes them to LiveData for
 * the document screen. Each query runs in viewModelScope wrapped in callSafely, and its map block
 * writes the result to LiveData. Before the list query, the sort field and direction strings are
 * turned into an integer order code.
 */
package com.zaltevio.recognize.ui.fragment.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.model.bean.RcRecordTag
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import pdf.util.PdfUtils

//文档显示频道 viewModel
class HomeFileViewModel(
   val mLocalRepository: OcrRecordApi
) : RecordViewModel(mLocalRepository) {

    /**
     * Set by queryAllOcrType to the full tag list the repository returns.
     */
    val tags = MutableLiveData<List<RcRecordTag>>()

    fun queryAllOcrType() {
        viewModelScope.launch {
            callSafely {

                mLocalRepository.queryAllRecordTag()
            }.map {

                tags.value = it
            }
        }
    }

    //        0: createTime desc（默认）
//        1: createTime asc
//        2: updateTime desc
//        3: updateTime asc
//        4: firstLetter desc
//        5: firstLetter asc
    fun queryRecordByRecordTag(sortField: String, sort: String, grade: String, subject: String, showToastNum: Boolean = false) {
        viewModelScope.launch {
            callSafely {

                // The match is exact and case-sensitive, and any other pair falls back to 0,
                // including createTime with DESC or an unknown field. For example, updateTime with
                // ASC gives 3.
                val orderType=if (sortField =="createTime"&&sort=="ASC") {
                    1
                } else if (sortField =="updateTime"&&sort=="DESC") {
                    2
                } else if (sortField =="updateTime"&&sort=="ASC") {
                    3
                } else if (sortField =="firstLetter"&&sort=="DESC") {
                    4
                } else if (sortField =="firstLetter"&&sort=="ASC") {
                    5
                } else {
                    0
                }

                mLocalRepository.queryRecordList(orderType, grade, subject)
            }.map {
                mutableRecordList.value = it

                // Shows the size of the list just published, only when the caller asks for it.
                if (showToastNum) {
                    PdfUtils.showToast("共" + it.size + "个文档")
                }

            }
        }
    }

}

/*
 * Supports the edit screen's fields: it picks a custom title that no existing row uses, detects
 * whether edits differ from what the record holds, and saves the edited rows. Change detection
 * serializes both sides to JSON with the shared Gson. Saving turns the row lists into ordered
 * title-to-content maps on the record's a4Image, then hands the record to the repository inside a
 * coroutine.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCTicketInfo
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.launch
import repository.OcrRecordApi

class EditViewModel(
    private val mLocalRepository: OcrRecordApi,
    private val gson: Gson
) : RecordViewModel(mLocalRepository) {

    /**
     * 是否存在标题
     */
    fun containsTitle(ticketList: List<RCTicketInfo>, title: String): Boolean {
        // Scans the whole list without stopping early; a match anywhere sets the flag.
        var isContain = false
        ticketList.forEach {
            if (it.title == title) {
                isContain = true
            }
        }
        return isContain
    }

    /**
     * 查找自定义项唯一标题
     */
    fun findUniqueTitle(ticketList: List<RCTicketInfo>, index: Int = 0): String {
        // Index 0 gives the bare base name; if the list already holds "自定义项" and "自定义项1", the
        // calls go 0 then 1 then 2 and return "自定义项2".
        var uniqueTitle = "自定义项" + (if (index == 0) "" else index)
        val isContain = containsTitle(ticketList, uniqueTitle)
        //若已存在，继续递归查找
        if (isContain) {
            uniqueTitle = findUniqueTitle(ticketList, index + 1)
        }
        return uniqueTitle
    }

    /**
     * 是否不需要更新内容
     */
    fun isExtraInfoUnchanged(
        record: RCOcrRecordBean,
        items: List<RCTicketInfo>,
        extraItems: List<RCTicketInfo>
    ): Boolean {
        val oldInfo = record.a4Image.info_2
        val oldExtraInfo = record.a4Image.extraInfo_2
        // Equality is by serialized text, so a change of row order or of any serialized field
        // counts as a change, and both lists must match.
        return TextUtils.equals(gson.toJson(oldInfo), gson.toJson(items)) && TextUtils.equals(
            gson.toJson(oldExtraInfo),
            gson.toJson(extraItems)
        )
    }

    /**
     * 保存编辑内容
     */
    fun saveEdit(
        record: RCOcrRecordBean,
        info: List<RCTicketInfo>,
        infoExtra: List<RCTicketInfo>,
        block: () -> Unit
    ) {
        viewModelScope.launch {
            callSafely(true) {
                // LinkedHashMap keeps row order; rows sharing a title collapse to one key, where
                // the later content wins but keeps the earlier slot.
                val infoMap = LinkedHashMap<String, String>()
                info.forEach() {
                    infoMap[it.title] = it.content
                }
                val extraInfoMap = LinkedHashMap<String, String>()
                infoExtra.forEach() {
                    extraInfoMap[it.title] = it.content
                }
                record.a4Image.apply {
                    this.info = infoMap
                    this.extraInfo = extraInfoMap
                }
                mLocalRepository.saveRecord(record)
                // Runs only after saveRecord returns; an exception from it skips the callback.
                block()
            }
        }
    }

}

/*
 * Moves records under a parent, renaming each with uniqueRecordName against the parent's current
 * children, then saves each and calls the optional block.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

/**
 * 移动记录到指定父记录
 */
suspend fun RecordViewModel.moveRecordInto(
    toRecord: RCOcrRecordBean,
    targetRecords: List<RCOcrRecordBean>,
    block: (() -> Unit)?
) { // 移入新记录
    val allRecord: ArrayList<RCOcrRecordBean> = ArrayList(localRepository.queryRecords(parentId = toRecord.id, isNeedOcrResult = false))
    targetRecords.forEach {
        val recordName = uniqueRecordName(it.recordName, 0, "_", allRecord)
        it.parentId = toRecord.id
        it.recordName = recordName
        // Adding it makes later records in the same batch avoid its new name too.
        allRecord.add(it)
        localRepository.saveRecord(it)
    }
    block?.invoke()
}

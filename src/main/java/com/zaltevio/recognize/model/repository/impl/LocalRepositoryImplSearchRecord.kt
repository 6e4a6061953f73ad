package com.zaltevio.recognize.model.repository.impl

import android.text.TextUtils
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCRecordType

/**
 * A null or empty parentId searches everywhere; otherwise only inside that parent.
 */
internal suspend fun LocalRepositoryImpl.searchRecords(parentId: String?, searchKey: String): MutableList<RCOcrRecordBean> {
    val records = if (!TextUtils.isEmpty(parentId)) {
        recordDao.searchRecordsInParent(
            searchKey,
            parentId!!,
            RCRecordType.FILE
        ).toMutableList()
    } else {
        recordDao.searchRecords(
            searchKey,
            RCRecordType.FILE
        ).toMutableList()
    }

    val ocrResults = if (!TextUtils.isEmpty(parentId)) {
        ocrResultDao.searchResultsInParent(searchKey, parentId!!)
    } else {
        ocrResultDao.searchResults(searchKey)
    }
    val searchRecords = mutableListOf<RCOcrResultBean>()
    // The records found by name count as processed, so a matching result does not add them twice.
    val processedIds = records.map { it.id }.toMutableList()

    // Adds the record owning each matching result, even if its name did not match.
    ocrResults.forEach {
        // Each record is loaded only for the first matching result that belongs to it
        it.recordId?.takeIf { id ->
            !processedIds.contains(id)
        }?.let { recordId ->
            processedIds.add(recordId)
            // An id with no stored record is skipped.
            recordDao.getRecordById(recordId)?.let { record ->
                record.addOcrResultBean(it)
                records.add(record)
            }
        }
    }
    return records
}

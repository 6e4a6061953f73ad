/*
 * Copies each target record under the destination record as a new child. Each copy gets a fresh
 * id, the current time and a name made unique by uniqueRecordName. Its OCR results then get new
 * ids, are pointed at the copy and are saved. The optional callback runs once, after all targets.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import java.util.UUID

internal class CopyRecordWork(
    private val model: RecordViewModel,
    private val toRecord: RCOcrRecordBean,
    private val targetRecords: List<RCOcrRecordBean>,
    private val block: (() -> Unit)?
) {
    suspend operator fun invoke() {
        // Working copy of the destination's children, so new names stay unique among each other
        val childRecords = ArrayList(model.localRepository.getChildRecords(parentId = toRecord.id, includeDeleted = false))
        for (targetRecord in targetRecords) {
            val newName = model.uniqueRecordName(targetRecord.recordName, 0, "_", childRecords)
            val newID = UUID.randomUUID().toString()
            val ts = System.currentTimeMillis()
            val newRecord = targetRecord.copy(recordName = newName, parentId = toRecord.id, id = newID, updateTime = ts)
            childRecords.add(newRecord)
            val ocrResults = model.localRepository.getResultsByRecordId(targetRecord.id)
            for (ocrResult in ocrResults) {
                // The fetched result objects are changed in place, so after this loop they belong
                // to the copy rather than to the source record.
                ocrResult.id = UUID.randomUUID().toString()
                ocrResult.recordId = newRecord.id
            }
            model.localRepository.saveResults(targetRecord = newRecord, createIfNotExist = false, uploadIfCaptured = true, results = *ocrResults.toTypedArray())
        }
        block?.invoke()
    }
}

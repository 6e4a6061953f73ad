package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Files tab's record jobs through the app's own view model and repository over ocr.db: a
 * record is renamed (a name another record has is refused), a folder created, the records moved
 * into it and one deleted.
 */
@RunWith(RobolectricTestRunner::class)
class RecordFilesTest {

    @Test
    fun recordsAreRenamedMovedIntoANewFolderAndDeleted() = runBlocking {
        val db = openRecordsDatabase()
        val repository = recordsRepository(db)
        val vm = RecordViewModel(repository)
        val invoice = RCOcrRecordBean(recordName = "Invoice")
        repository.saveRecord(invoice, false, true, RCOcrResultBean(recordId = invoice.id))
        val receipt = RCOcrRecordBean(recordName = "Receipt")
        repository.saveRecord(receipt, false, true, RCOcrResultBean(recordId = receipt.id))

        var renamed: Boolean? = null
        receipt.recordName = "Invoice"
        vm.rename(receipt) { renamed = it }
        idleUntil { renamed != null }
        assertFalse(renamed!!)
        receipt.recordName = "Receipt March"
        renamed = null
        vm.rename(receipt) { renamed = it }
        idleUntil { renamed != null }
        assertTrue(renamed!!)
        assertEquals("Receipt March", repository.getRecord(receipt.id).recordName)

        var made: Boolean? = null
        vm.createFolder("Bills", 0) { made = it }
        idleUntil { made != null }
        assertTrue(made!!)
        val folder = repository.queryRecords("", false).single { it.recordType == RCRecordType.FOLDER }
        assertEquals("Bills", folder.recordName)

        var moved = false
        vm.moveRecord(folder, listOf(invoice, receipt)) { moved = true }
        idleUntil { moved }
        assertEquals(setOf("Invoice", "Receipt March"), repository.queryRecords(folder.id, false).map { it.recordName }.toSet())
        assertEquals(2, repository.queryRecords("", false).single { it.id == folder.id }.childSize)

        var deleted = false
        vm.delete(invoice) { deleted = true }
        idleUntil { deleted }
        assertEquals(listOf("Receipt March"), repository.queryRecords(folder.id, false).map { it.recordName })
        db.close()
    }
}

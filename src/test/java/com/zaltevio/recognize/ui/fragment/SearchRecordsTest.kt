package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 147: searching the records finds them by name and by the text recognized on their pages,
 * through the search page's view model.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRecordsTest {

    @Test
    fun recordsAreFoundByNameAndByText() = runBlocking {
        val db = openRecordsDatabase()
        val repository = recordsRepository(db)
        val invoice = RCOcrRecordBean(recordName = "Invoice")
        repository.saveRecord(invoice, false, true, RCOcrResultBean(recordId = invoice.id, txtContentSmart = "total 42 euros"))
        val letter = RCOcrRecordBean(recordName = "Letter")
        repository.saveRecord(letter, false, true, RCOcrResultBean(recordId = letter.id, txtContentSmart = "dear friend"))
        val vm = RCSearchViewModel(repository)

        vm.searchRecord("Lett", "")
        idleUntil { vm.records.value != null }
        assertEquals(listOf("Letter"), vm.records.value!!.map { it.recordName })

        vm.mutableRecords.value = null
        vm.searchRecord("42 euros", "")
        idleUntil { vm.records.value != null }
        assertEquals(listOf("Invoice"), vm.records.value!!.map { it.recordName })
        db.close()
    }
}

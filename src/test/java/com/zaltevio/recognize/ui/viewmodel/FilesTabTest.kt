package com.zaltevio.recognize.ui.viewmodel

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

/** Job 139: the Files tab lists the saved records in the sort the user picks. */
@RunWith(RobolectricTestRunner::class)
class FilesTabTest {

    @Test
    fun recordsAreListedInTheChosenOrder() = runBlocking {
        val db = openRecordsDatabase()
        val repository = recordsRepository(db)
        for (name in listOf("Zebra notes", "Apple notes", "Mango notes")) {
            val record = RCOcrRecordBean(recordName = name)
            repository.saveRecord(record, false, true, RCOcrResultBean(recordId = record.id))
            Thread.sleep(5)
        }
        val vm = RecordViewModel(repository)

        vm.queryAllRecord("firstLetter", "ASC")
        idleUntil { vm.recordList.value != null }
        assertEquals(listOf("Apple notes", "Mango notes", "Zebra notes"), vm.recordList.value!!.map { it.recordName })

        vm.mutableRecordList.value = null
        vm.queryAllRecord("updateTime", "DESC")
        idleUntil { vm.recordList.value != null }
        assertEquals(listOf("Mango notes", "Apple notes", "Zebra notes"), vm.recordList.value!!.map { it.recordName })
        db.close()
    }
}

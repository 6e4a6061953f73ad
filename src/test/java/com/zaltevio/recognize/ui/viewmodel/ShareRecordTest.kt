package com.zaltevio.recognize.ui.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Jobs 49 and 141: sharing a scanned record hands over a PDF of its pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareRecordTest {

    @Test
    fun aScannedRecordIsSharedAsAPdfOfItsPages() = runBlocking {
        val db = openRecordsDatabase()
        val repository = recordsRepository(db)
        val pages = (1..2).map { n ->
            File(RuntimeEnvironment.getApplication().filesDir, "scan$n.jpg").apply {
                val bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }
        val record = RCOcrRecordBean(recordName = "Contract", ocrType = RCOcrType.CameraScan)
        repository.saveRecord(record, false, true, *pages.map { RCOcrResultBean(RCOcrType.CameraScan, recordId = record.id, originalFile = it.path) }.toTypedArray())

        var shared: String? = null
        RecordViewModel(repository).shareFile(record) { shared = it }
        idleUntil { shared != null }

        Loader.loadPDF(File(shared!!)).use { assertEquals(2, it.numberOfPages) }
        db.close()
    }
}

package com.zaltevio.recognize.ui.fragment.picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.serverRepository
import com.zaltevio.recognize.model.local.recordsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Job 99 (lossless enlarging): the chosen scale goes through the enlarge upload and task (the backend replacement
 * behind the app's repository), and the enlarged picture is kept as a new record's page for the result preview.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnlargePhotoTest {

    @Test
    fun photoIsEnlargedByTheChosenScaleAndSaved() {
        val db = openRecordsDatabase()
        val local = recordsRepository(db)
        val ocr = serverRepository(db)
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "small.jpg").apply {
            val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2266AA.toInt()) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        val page = RCOcrResultBean(RCOcrType.PhotoZoomPro, recordId = "", originalFile = photo.path)
        val viewModel = EnlargedPhotoSetScaleFragment.EnlargedViewModel(local, ocr)

        viewModel.enlargedPhoto(3, page)
        // The task is polled every 2.5 s (on the main looper's clock, moved on here).
        var waited = 0
        while (viewModel.record.value == null && waited++ < 600) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        val record = viewModel.record.value!!
        assertEquals(RCOcrType.PhotoZoomPro, record.ocrType)
        val saved = runBlocking { local.getResultsByRecordId(record.id) }.single()
        val enlarged = BitmapFactory.decodeFile(saved.downloadFile)
        assertEquals(600, enlarged.width)
        assertEquals(300, enlarged.height)
        db.close()
    }
}

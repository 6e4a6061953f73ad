package com.zaltevio.recognize.ocr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import app.common3.OcrResultFactory
import app.ocr.OcrViewModel
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.model.local.serverRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Job 19 (photo text recognition): a photographed page goes through the batch recognition that the crop step
 * starts (OcrViewModel.batchOcr over the app's repositories, the backend replacement's quickocr behind them), and
 * the record it saves and posts for the result screen holds the page's text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTextRecognitionTest {

    @Test
    fun photoIsRecognizedAndSavedAsARecord() {
        val db = openRecordsDatabase()
        val local = recordsRepository(db)
        val ocr = serverRepository(db)
        // The photo: a line of black print on white paper.
        val page = Bitmap.createBitmap(1400, 500, Bitmap.Config.ARGB_8888)
        Canvas(page).apply {
            drawColor(Color.WHITE)
            drawText("INVOICE 4217", 120f, 300f, Paint().apply { color = Color.BLACK; textSize = 150f; isAntiAlias = true })
        }
        val photo = File.createTempFile("photo", ".jpg")
        photo.outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) }

        val vm = OcrViewModel(local, ocr)
        // The pictures as the camera page hands them on (album or shutter): OcrResultFactory's beans.
        vm.batchOcr(OcrResultFactory.createResults(listOf(photo.absolutePath)))
        var waited = 0
        while (vm.recordData.value == null && waited++ < 3000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val record = vm.recordData.value ?: throw AssertionError("no record posted")
        assertEquals(RCOcrType.CameraWords, record.ocrType)
        val saved = runBlocking { local.getResultsByRecordId(record.id) }
        assertEquals(1, saved.size)
        assertTrue(saved[0].textContent, saved[0].textContent.contains("INVOICE 4217"))
        assertEquals(100, vm.progress.value)
    }
}

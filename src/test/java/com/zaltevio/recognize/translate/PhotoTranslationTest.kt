package com.zaltevio.recognize.translate

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import app.common3.OcrResultFactory
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.model.local.serverRepository
import com.zaltevio.recognize.ui.fragment.CropTranViewModel
import com.zaltevio.recognize.ui.fragment.TranslationViewModel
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
 * Job 126 (photo translation): the cropped photo is recognized and saved as a record by the crop-translate page's
 * view model (the backend replacement's quickocr), and the result page's view model translates its text into the
 * chosen language (quickfanyi).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTranslationTest {

    private fun <T> await(read: () -> T?): T {
        var waited = 0
        while (read() == null && waited++ < 3000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read() ?: throw AssertionError("nothing posted")
    }

    @Test
    fun photoTextIsRecognizedThenTranslated() {
        val db = openRecordsDatabase()
        val local = recordsRepository(db)
        val ocr = serverRepository(db)
        val page = Bitmap.createBitmap(1400, 500, Bitmap.Config.ARGB_8888)
        Canvas(page).apply {
            drawColor(Color.WHITE)
            drawText("GOOD MORNING", 100f, 300f, Paint().apply { color = Color.BLACK; textSize = 150f; isAntiAlias = true })
        }
        val photo = File.createTempFile("photo", ".jpg")
        photo.outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) }

        // As the crop-translate page hands its first picture on, with the target language it starts with.
        val bean = OcrResultFactory.createResults(listOf(photo.absolutePath), RCOcrType.CameraTranslate)[0]
        bean.translateLangType = RCTranLangType.EN
        val crop = CropTranViewModel(local, ocr)
        crop.ocr(bean)
        val record = await { crop.record.value }
        val saved = runBlocking { local.getResultsByRecordId(record.id) }
        assertEquals(1, saved.size)
        val text = saved[0].textContent
        assertTrue(text, text.contains("GOOD MORNING"))

        val result = TranslationViewModel(local, ocr)
        result.sourceLangMutable.value = RCTranLangType.AUTO
        result.targetLangMutable.value = RCTranLangType.FR
        result.translate(text, record)
        val translated = await { result.translateResultLive.value }
        assertTrue(translated, translated.startsWith("[fr] ") && translated.contains("GOOD MORNING"))
    }
}

package com.zaltevio.recognize.ocr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import app.api2.ServerTimeApi
import app.common3.OcrResultFactory
import app.files.FileScanner
import app.interceptor.DatabaseModule
import app.ocr.OcrViewModel
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.repository.impl.OcrRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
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
        val local = DatabaseModule.provideLocalRepository(
            db.ocrTableDao(), db.ocrResultDao(), db.scanFileDao(), db.specInfoDao(), db.signDao(),
            FileScanner(), LocalServiceImpl()
        )
        // As AppComponent builds the API services: the shared client on AppUrl.BASE_URL with Gson.
        val retrofit = Retrofit.Builder().client(DatabaseModule.provideHttpClient()).baseUrl(AppUrl.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val ocr = OcrRepositoryImpl(
            retrofit.create(OcrApi::class.java), retrofit.create(QuickToolApi::class.java), LocalServiceImpl(),
            db.ocrTableDao(), retrofit.create(ObjectRecognitionApi::class.java), retrofit.create(ServerTimeApi::class.java)
        )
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

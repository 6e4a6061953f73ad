package com.zaltevio.recognize.pdf

import android.os.Looper
import app.files.FileScanner
import app.interceptor.DatabaseModule
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.AppDataBase
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.repository.impl.OcrRepositoryImpl
import com.zaltevio.recognize.ui.fragment.QuickTransformFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.OcrRecordApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.zip.ZipFile

/**
 * Job 66: a picked PDF goes to the server's conversion tasks (upload, state, download) and comes back as a Word
 * file, saved as a record with its result. Runs against the backend replacement that .ci/run starts (the app's hosts
 * resolve to it through the recognize.server setting).
 */
@RunWith(RobolectricTestRunner::class)
class DocumentConvertTest {
    private val db: AppDataBase = openRecordsDatabase()
    private val records: OcrRecordApi = DatabaseModule.provideLocalRepository(
        db.ocrTableDao(), db.ocrResultDao(), db.scanFileDao(), db.specInfoDao(), db.signDao(), FileScanner(), LocalServiceImpl()
    )

    /** The services as the app's component builds them: the file client and the API client on the app's host. */
    private fun retrofit(client: OkHttpClient) =
        Retrofit.Builder().client(client).baseUrl(AppUrl.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build()

    @After
    fun close() = db.close()

    @Test
    fun pdfToWordComesBackAsASavedRecordWithTheDocument() {
        val api = retrofit(DatabaseModule.provideHttpClient())
        val files = retrofit(DatabaseModule.provideMediaClient())
        val ocr = OcrRepositoryImpl(api.create(app.api2.OcrApi::class.java), files.create(app.api2.QuickToolApi::class.java),
            LocalServiceImpl(), db.ocrTableDao(), api.create(app.api2.ObjectRecognitionApi::class.java),
            api.create(app.api2.ServerTimeApi::class.java))
        val vm = QuickTransformFragment.QuickTransformViewModel(records, ocr)
        val pdf = File(Files.createTempDirectory("picked").toFile(), "minutes.pdf").also { file ->
            PDDocument().use { doc ->
                val page = PDPage().also(doc::addPage)
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 14f)
                    it.newLineAtOffset(72f, 700f); it.showText("Meeting minutes March"); it.endText()
                }
                doc.save(file)
            }
        }

        vm.quickTransForm(pdf.path, null, RCOcrType.Pdf2Word, null, null, null, null, null, "docx")
        var record = vm.record.value
        repeat(3000) {
            if (record != null || vm.errorMessages.value != null) return@repeat
            // the status polls wait seconds between them on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            record = vm.record.value
        }
        assertEquals(null, vm.errorMessages.value)
        val result = runBlocking { records.getResultsByRecordId(record!!.id) }.single()
        val text = ZipFile(result.downloadFile!!).use { zip -> zip.getInputStream(zip.getEntry("word/document.xml")).reader().readText() }
        assertTrue(text.contains("Meeting minutes March"))
        assertEquals(RCOcrType.Pdf2Word, runBlocking { records.getRecord(record!!.id) }.ocrType)
    }

    /** Job 69: PDF → TXT takes the same task path (pdf2txt) and saves the page text as the record's result. */
    @Test
    fun pdfToTxtSavesThePdfText() {
        val api = retrofit(DatabaseModule.provideHttpClient())
        val ocr = OcrRepositoryImpl(api.create(app.api2.OcrApi::class.java),
            retrofit(DatabaseModule.provideMediaClient()).create(app.api2.QuickToolApi::class.java),
            LocalServiceImpl(), db.ocrTableDao(), api.create(app.api2.ObjectRecognitionApi::class.java),
            api.create(app.api2.ServerTimeApi::class.java))
        val vm = QuickTransformFragment.QuickTransformViewModel(records, ocr)
        val pdf = File(Files.createTempDirectory("picked").toFile(), "notes.pdf").also { file ->
            PDDocument().use { doc ->
                val page = PDPage().also(doc::addPage)
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 14f)
                    it.newLineAtOffset(72f, 700f); it.showText("Budget notes April"); it.endText()
                }
                doc.save(file)
            }
        }

        vm.quickTransForm(pdf.path, null, RCOcrType.Pdf2Txt, null, null, null, null, null, null)
        repeat(3000) {
            if (vm.record.value != null || vm.errorMessages.value != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(null, vm.errorMessages.value)
        val result = runBlocking { records.getResultsByRecordId(vm.record.value!!.id) }.single()
        assertTrue(File(result.downloadFile!!).readText().contains("Budget notes April"))
    }
}

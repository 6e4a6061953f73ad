package com.zaltevio.recognize.pdf

import android.os.Looper
import androidx.lifecycle.LiveData
import app.files.FileScanner
import app.interceptor.DatabaseModule
import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.AppDataBase
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.repository.impl.OcrRepositoryImpl
import com.zaltevio.recognize.ui.fragment.QuickTransformFragment
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.OcrRecordApi
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.lang.reflect.Proxy
import java.nio.file.Files

/**
 * Jobs 53-56 and 71: the quick-transform view model merges, splits, unlocks, extracts the pictures of and renders
 * picked PDFs on the device (the PDF engine over PDFBox) and saves each result as a record with its result files; the
 * server is never called.
 */
@RunWith(RobolectricTestRunner::class)
class PdfToolsTest {
    private inline fun <reified T> noServer(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("server called: ${m.name}")
    } as T

    private lateinit var db: AppDataBase
    private lateinit var records: OcrRecordApi
    private lateinit var vm: QuickTransformFragment.QuickTransformViewModel
    private val dir = Files.createTempDirectory("picked").toFile()

    @Before
    fun start() {
        db = openRecordsDatabase()
        records = DatabaseModule.provideLocalRepository(
            db.ocrTableDao(), db.ocrResultDao(), db.scanFileDao(), db.specInfoDao(), db.signDao(), FileScanner(), LocalServiceImpl()
        )
        val ocr = OcrRepositoryImpl(noServer(), noServer(), LocalServiceImpl(), db.ocrTableDao(), noServer(), noServer())
        vm = QuickTransformFragment.QuickTransformViewModel(records, ocr)
    }

    @After
    fun close() = db.close()

    /** A picked PDF of [widths] pages (each page as wide as its number in points). */
    private fun pdf(name: String, vararg widths: Float, password: String? = null) = File(dir, name).also { file ->
        PDDocument().use { doc ->
            widths.forEach { doc.addPage(PDPage(PDRectangle(it, 200f))) }
            password?.let { doc.protect(StandardProtectionPolicy("owner", it, AccessPermission()).apply { encryptionKeyLength = 128 }) }
            doc.save(file)
        }
    }.path

    private fun <T> await(live: LiveData<T>): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The saved record's result file, as widths of its pages. */
    private fun resultPages(record: RCOcrRecordBean): List<Float> = runBlocking {
        val result = records.getResultsByRecordId(record.id).single()
        Loader.loadPDF(File(result.downloadFile!!)).use { doc -> doc.pages.map { it.mediaBox.width } }
    }

    @Test
    fun mergeJoinsThePickedPdfsInOrder() {
        val a = pdf("a.pdf", 100f)
        val b = pdf("b.pdf", 200f, 300f)
        vm.quickTransForm(a, null, RCOcrType.PdfMerge, null, null, null, listOf(PdfOptions("b", b), PdfOptions("a", a)), null, null)
        val record = await(vm.record)
        assertEquals(RCOcrType.PdfMerge, record.ocrType)
        assertEquals(listOf(200f, 300f, 100f), resultPages(record))
        assertEquals(100, vm.progress.value)
    }

    @Test
    fun splitKeepsTheChosenPages() {
        val doc = pdf("doc.pdf", 100f, 200f, 300f, 400f)
        vm.quickTransForm(doc, null, RCOcrType.PdfSplit, null, null, listOf(4, 2), null, null, null)
        assertEquals(listOf(400f, 200f), resultPages(await(vm.record)))
    }

    @Test
    fun unlockingWithTheRightPasswordSavesAnOpenCopy() {
        val locked = pdf("locked.pdf", 100f, password = "1234")
        vm.quickTransForm(locked, "1234", RCOcrType.PdfDecryption, null, null, null, null, null, null)
        val record = await(vm.record)
        val result = runBlocking { records.getResultsByRecordId(record.id).single() }
        Loader.loadPDF(File(result.downloadFile!!)).use { assertFalse(it.isEncrypted) }
    }

    @Test
    fun unlockingWithAWrongPasswordSavesNothing() {
        val locked = pdf("locked.pdf", 100f, password = "1234")
        vm.quickTransForm(locked, "0000", RCOcrType.PdfDecryption, null, null, null, null, null, null)
        await(vm.errorMessages)
        assertEquals(null, vm.record.value)
        assertEquals(0, runBlocking { records.queryRecords("", false) }.size)
    }

    @Test
    fun pdfToImagesRendersEveryPageInOrder() {
        val doc = pdf("doc.pdf", 100f, 300f)
        vm.quickTransForm(doc, null, RCOcrType.Pdf2Image, null, null, null, null, null, null)
        val results = runBlocking { records.getResultsByRecordId(await(vm.record).id) }
        val widths = results.map { ImageIO.read(File(it.downloadFile!!)).width }
        assertEquals(2, widths.size)
        assertTrue(widths[1] > 2 * widths[0])
    }

    @Test
    fun extractImagesWritesEachPictureOfThePages() {
        val file = File(dir, "photos.pdf")
        PDDocument().use { doc ->
            val page = PDPage().also(doc::addPage)
            val picture = LosslessFactory.createFromImage(doc, BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB))
            PDPageContentStream(doc, page).use { it.drawImage(picture, 10f, 10f) }
            doc.save(file)
        }
        vm.quickTransForm(file.path, null, RCOcrType.PdfExtractImage, null, null, null, null, null, null)
        val results = runBlocking { records.getResultsByRecordId(await(vm.record).id) }
        assertEquals(listOf(40 to 30), results.map { ImageIO.read(File(it.downloadFile!!)).let { img -> img.width to img.height } })
    }
}

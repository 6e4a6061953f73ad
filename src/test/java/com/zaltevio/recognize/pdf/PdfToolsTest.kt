/*
 * Drives the quick-transform view model directly, without any screens, to unlock a
 * password-protected PDF with the wrong password. A records database is opened before each test
 * and closed after it. The OCR repository gets proxies for four of its arguments, and each proxy
 * fails the test if any of its methods is called. The test then waits for an error and checks that
 * no record was set and none was stored.
 */
package com.zaltevio.recognize.pdf

import android.os.Looper
import androidx.lifecycle.LiveData
import app.files.FileScanner
import app.interceptor.DatabaseModule
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.AppDataBase
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.repository.impl.OcrRepositoryImpl
import com.zaltevio.recognize.ui.fragment.QuickTransformFragment
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.OcrRecordApi
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files

/**
 * The password removal's error path: unlocking a picked PDF on the device (the PDF engine over PDFBox) with a wrong password saves
 * no record (the right one: PdfUnlockTest). The server is never called.
 */
@RunWith(RobolectricTestRunner::class)
class PdfToolsTest {
    /**
     * Builds a dynamic proxy for interface T. Any call on it throws an AssertionError that names
     * the method.
     */
    private inline fun <reified T> noServer(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("server called: ${m.name}")
    } as T

    private lateinit var db: AppDataBase
    private lateinit var records: OcrRecordApi
    private lateinit var vm: QuickTransformFragment.QuickTransformViewModel
    /**
     * Each test instance gets its own temporary directory for the generated PDFs.
     */
    private val dir = Files.createTempDirectory("picked").toFile()

    @Before
    fun start() {
        db = openRecordsDatabase()
        records = DatabaseModule.provideLocalRepository(
            db.ocrTableDao(), db.ocrResultDao(), db.scanFileDao(), db.specInfoDao(), db.signDao(), FileScanner(), LocalServiceImpl()
        )
        // The repository still gets the real local service and the record table's DAO.
        val ocr = OcrRepositoryImpl(noServer(), noServer(), LocalServiceImpl(), db.ocrTableDao(), noServer(), noServer())
        vm = QuickTransformFragment.QuickTransformViewModel(records, ocr)
    }

    @After
    fun close() = db.close()

    /** A picked PDF of [widths] pages (each page as wide as its number in points). */
    private fun pdf(name: String, vararg widths: Float, password: String? = null) = File(dir, name).also { file ->
        PDDocument().use { doc ->
            widths.forEach { doc.addPage(PDPage(PDRectangle(it, 200f))) }
            // Encrypts the file with a 128-bit key, using the given value as the user password and
            // "owner" as the owner password. With no password the file stays unencrypted.
            password?.let { doc.protect(StandardProtectionPolicy("owner", it, AccessPermission()).apply { encryptionKeyLength = 128 }) }
            doc.save(file)
        }
    }.path

    /**
     * Idles the main looper and polls up to 1000 times with 10 ms sleeps, roughly a 10 s limit. It
     * returns the first non-null value and otherwise fails.
     */
    private fun <T> await(live: LiveData<T>): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun unlockingWithAWrongPasswordSavesNothing() {
        val locked = pdf("locked.pdf", 100f, password = "1234")
        // "0000" does not match the file's password "1234".
        vm.quickTransForm(locked, "0000", RCOcrType.PdfDecryption, null, null, null, null, null, null)
        await(vm.errorMessages)
        assertEquals(null, vm.record.value)
        // The database holds no records at all.
        assertEquals(0, runBlocking { records.queryRecords("", false) }.size)
    }
}

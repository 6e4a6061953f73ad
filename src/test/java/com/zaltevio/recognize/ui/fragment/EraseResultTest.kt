/*
 * Two tests drive ErasePageResultViewModel directly, with a records database and an OcrResultApi
 * proxy that throws on every call. The first stores a record of two pages, each with a grey photo
 * and a white erased image. It loads the record, checks that each shown page's cropFile is its
 * erased file, then writes the PDF and checks its header. The second saves one page into the DCIM
 * album and expects the success message. It then puts a folder where a second copy would go and
 * expects any other message.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import repository.OcrResultApi
import java.io.File
import java.lang.reflect.Proxy

/** The erase result shows each test paper's erased page (not the photo) and its "edit PDF" writes those pages as the record's PDF. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraseResultTest {

    @Test
    fun erasedPagesAreShownAndWrittenAsThePdf() {
        val db = openRecordsDatabase()
        val dir = RuntimeEnvironment.getApplication().filesDir
        // This writes a 120x160 JPEG of one colour into filesDir and returns its path; distinct
        // names keep each photo's path apart from its erased page's path.
        fun image(name: String, color: Int) = File(dir, name).apply {
            val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.path
        val local = recordsRepository(db)
        val record = RCOcrRecordBean(recordName = "paper", ocrType = RCOcrType.ErasePage)
        val pages = (1..2).map {
            RCOcrResultBean(RCOcrType.ErasePage, recordId = record.id, originalFile = image("photo$it.jpg", 0xFF888888.toInt()))
                .apply { downloadFile = image("erased$it.jpg", 0xFFFFFFFF.toInt()) }
        }
        // The record and both pages are stored before the view model reads them back by record.
        runBlocking { local.saveRecord(record, true, true, *pages.toTypedArray()) }
        // Every method of this proxy throws AssertionError, so a recognition request fails instead
        // of reaching a server.
        val noServer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OcrResultApi::class.java)) { _, m, _ ->
            throw AssertionError("no recognition expected: ${m.name}")
        } as OcrResultApi
        val viewModel = ErasePageResultViewModel(local, noServer)

        viewModel.loadData(record)
        // loadData fills recordLive later, so the test waits until a value arrives.
        idleUntil { viewModel.recordLive.value != null }
        val shown = viewModel.recordLive.value!!
        // Pages come back in stored order, and each cropFile is set to the page's downloadFile,
        // not its originalFile.
        assertEquals(listOf(pages[0].downloadFile, pages[1].downloadFile), shown.ocrResult.map { it.cropFile })

        var written: RCOcrRecordBean? = null
        // The written record reaches this callback only when the PDF is done, so the test waits
        // for it.
        viewModel.image2Pdf(shown, shown.ocrResult) { written = it }
        idleUntil { written != null }
        val pdf = File(written!!.pdfConfig.pdfPath)
        assertTrue(pdf.length() > 0)
        // A PDF file begins with the ASCII bytes "%PDF".
        assertEquals("%PDF", pdf.readBytes().copyOf(4).toString(Charsets.US_ASCII))
        db.close()
    }

    /** "保存结果": the saved-to-album message only when the page was copied to the album; a copy that fails says so. */
    @Test
    fun savingToTheAlbumReportsAFailedCopy() {
        val db = openRecordsDatabase()
        val dir = RuntimeEnvironment.getApplication().filesDir
        // The album directory is created first, so the first copy has somewhere to go.
        val album = File(FileUtils.getDcimDirPath()).apply { mkdirs() }
        fun page(name: String) = File(dir, name).apply {
            val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFFFFFFF.toInt()) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.path
        val noServer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OcrResultApi::class.java)) { _, m, _ ->
            throw AssertionError("no recognition expected: ${m.name}")
        } as OcrResultApi

        val saving = ErasePageResultViewModel(recordsRepository(db), noServer)
        saving.saveImage(page("kept.jpg"))
        idleUntil { saving.errorMessages.value != null }
        assertEquals("已保存到相册", saving.errorMessages.value)
        // The copy keeps the source's file name inside the album.
        assertTrue(File(album, "kept.jpg").length() > 0)

        // the album's place for this page is taken by a folder, so the copy cannot be written
        File(album, "blocked.jpg").mkdirs()
        // A fresh view model starts with errorMessages null, so the wait below sees this save's
        // message and not the earlier success.
        val failing = ErasePageResultViewModel(recordsRepository(db), noServer)
        failing.saveImage(page("blocked.jpg"))
        idleUntil { failing.errorMessages.value != null }
        // Only the difference from the success text is checked, so any failure wording passes.
        assertNotEquals("已保存到相册", failing.errorMessages.value)
        db.close()
    }
}

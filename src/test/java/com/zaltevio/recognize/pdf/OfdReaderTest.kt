/*
 * Drives the OFD reader from its Tools tile. The test zips a minimal OFD with one text element and
 * picks it through FromTile.pick. It waits until a PDFView inside the preview page has pages. It
 * then loads the file named by the view model's result with PDFBox and checks that its text
 * includes the OFD's text.
 */
package com.zaltevio.recognize.pdf

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.solnero.pdfkits.pdfviewer.PDFView
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.fragment.OfdPreviewFragment
import com.zaltevio.recognize.ui.fragment.OfdPreviewViewModel
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ShadowDexFile
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Reading OFD: from its Tools-tab tile through the picker, the reader shows the OFD's text (the server's PDF of it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class OfdReaderTest {
    @After
    fun end() = FromTile.end()

    @Test
    fun theReaderShowsTheOfdText() {
        val main = FromTile.startApp()
        val ofd = File(FromTile.received, "receipt.ofd").also { f ->
            ZipOutputStream(f.outputStream()).use {
                // Only one page content entry is written; the zip holds no other OFD parts.
                it.putNextEntry(ZipEntry("Doc_0/Pages/Page_0/Content.xml"))
                it.write("<ofd:Page><ofd:TextCode X=\"0\" Y=\"0\">Parking fee 12</ofd:TextCode></ofd:Page>".toByteArray())
            }
        }
        val page = FromTile.next(FromTile.pick(main, RCOcrType.OFDReader, ofd), "/app/OFD_PREVIEW")
        val view = page.page<OfdPreviewFragment>().binding.fileView
        // Searches the view tree depth-first for the first PDFView, because fileView may be a
        // container rather than the PDFView itself.
        fun pdfView(v: View): PDFView? = v as? PDFView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pdfView(g.getChildAt(it)) } }
        // A missing PDFView counts as zero pages, so the wait continues until one appears and is
        // loaded.
        FromTile.await { (pdfView(view)?.pageCount ?: 0) > 0 }
        val shown = File(ViewModelProvider(page)[OfdPreviewViewModel::class.java].ocrResult.value!!.downloadFile!!)
        // Only containment is checked, so extra text or a different layout still passes.
        assertTrue(Loader.loadPDF(shown).use { PDFTextStripper().getText(it) }.contains("Parking fee 12"))
    }
}

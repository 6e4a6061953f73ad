/*
 * Checks that the split page leaves an unchecked page out of the new PDF. The test builds a
 * three-page PDF and picks it from the Split tile. It closes the long-press tip, unchecks page 2
 * and confirms. It then reads the saved file from the result page's record.
 */
package com.zaltevio.recognize.pdf

import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.fragment.QuickTransformResultFragment
import com.zaltevio.recognize.ui.fragment.pdf.PdfSplitFragment
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.PHONE
import testing.assertOnScreen
import testing.ShadowDexFile
import java.io.File

/** Splitting: from the Tools-tab tile through the picker, the split page's unchecked page is left out of the new PDF. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfSplitTest {
    /**
     * Runs after each test to close what FromTile opened.
     */
    @After
    fun end() = FromTile.end()

    @Test
    fun theCheckedPagesMakeTheNewPdf() {
        val main = FromTile.startApp()
        // The pages are 100, 200 and 300 points wide, so the widths in the output show which pages
        // were kept.
        val pdf = File(FromTile.received, "three.pdf").also { f ->
            PDDocument().use { doc -> listOf(100f, 200f, 300f).forEach { doc.addPage(PDPage(PDRectangle(it, 200f))) }; doc.save(f) }
        }
        val split = FromTile.next(FromTile.pick(main, RCOcrType.PdfSplit, pdf), "/app/splitPdf")
        val binding = split.page<PdfSplitFragment>().mDataBinding
        val pages = binding.rvFolder
        // Waits because the pages are loaded after the page opens.
        FromTile.await { pages.adapter!!.itemCount == 4 } // the three pages and the list's footer
        assertOnScreen(binding.ivFolder) // the first split's long-press tip closes
        FromTile.tap(binding.ivFolder)
        // After the tip's button is tapped, the top layout must no longer show.
        assertFalse(binding.sfTopLayout.isShown)
        // Lays the list out at phone size so the holder for position 1 exists before it is tapped.
        pages.measure(0, 0); pages.layout(0, 0, 1080, 1920)
        FromTile.tap(pages.findViewHolderForAdapterPosition(1)!!.itemView) // page 2 unchecked
        FromTile.tap(binding.folderEmpty) // confirm
        val result = FromTile.next(FromTile.next(split, "/app/quickTransforme"), "/app/quickTransformResult").page<QuickTransformResultFragment>()
        FromTile.await { result.viewModel.recordLiveData.value != null }
        val file = File(result.viewModel.recordLiveData.value!!.firstResult!!.downloadFile!!)
        // [100, 300] means the middle page was dropped and the other two kept their order.
        assertEquals(listOf(100f, 300f), Loader.loadPDF(file).use { doc -> doc.pages.map { it.mediaBox.width } })
    }
}

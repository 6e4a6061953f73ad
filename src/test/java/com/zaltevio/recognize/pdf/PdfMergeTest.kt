/*
 * Checks that the merge page joins picked PDFs in the order they were added. The test opens the
 * tool from the Tools-tab tile and adds two PDFs one at a time: it taps the list's add row,
 * chooses the file in the picker and hands the picker's result back to the merge page. Tapping the
 * title merges the files. Each source page has a distinct width, so the saved file's page widths
 * show the order of its pages.
 */
package com.zaltevio.recognize.pdf

import app.ui.binding.RoundListBinding
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.fragment.QuickTransformResultFragment
import com.zaltevio.recognize.ui.fragment.pdf.PdfMergeFragment
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.PHONE
import testing.assertOnScreen
import testing.words
import testing.ShadowDexFile
import java.io.File

/** Merging: from the Tools-tab tile, the merge page adds two PDFs through the picker and joins them in the order added. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfMergeTest {
    /**
     * Runs after each test to close what FromTile opened.
     */
    @After
    fun end() = FromTile.end()

    @Test
    fun thePickedPdfsAreJoinedInOrder() {
        val main = FromTile.startApp()
        // b.pdf has pages 200 and 300 wide and a.pdf has one page 100 wide, all 200 high. b.pdf is
        // added first, so the expected widths [200, 300, 100] follow the order the files were
        // added, not their names.
        val files = listOf("b.pdf" to listOf(200f, 300f), "a.pdf" to listOf(100f)).map { (name, widths) ->
            File(FromTile.received, name).also { f -> PDDocument().use { doc -> widths.forEach { doc.addPage(PDPage(PDRectangle(it, 200f))) }; doc.save(f) } }
        }
        RouterUtils.onHomeMenuClick(main, FromTile.tile(RCOcrType.PdfMerge), "工具")
        val merge = FromTile.next(main, "/app/mergePdf")
        val binding = merge.page<PdfMergeFragment>().binding as RoundListBinding
        for (file in files) {
            val list = binding.listView
            // A RecyclerView only creates holders once it is laid out. It is laid out again on
            // each pass because the list grows with every added file.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // The add row is the last row that has a click listener, which skips the spacer row
            // after it. `last` throws if no row is clickable.
            val add = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }.last { it.hasOnClickListeners() }
            assertOnScreen(add)
            assertEquals("选择文件", words(add))
            FromTile.tap(add) // "add a file" (a spacer row follows)
            val picker = FromTile.choose(FromTile.next(merge, "/app/scanFile"), file)
            FromTile.await { picker.isFinishing }
            // Robolectric does not deliver activity results by itself, so the picker's result code
            // and intent are passed to the merge page here, once the picker is finishing.
            shadowOf(merge).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            FromTile.idle()
        }
        FromTile.tap(binding.titleView) // merge
        val result = FromTile.next(FromTile.next(merge, "/app/quickTransforme"), "/app/quickTransformResult").page<QuickTransformResultFragment>()
        FromTile.await { result.viewModel.recordLiveData.value != null }
        val file = File(result.viewModel.recordLiveData.value!!.firstResult!!.downloadFile!!)
        assertEquals(listOf(200f, 300f, 100f), Loader.loadPDF(file).use { doc -> doc.pages.map { it.mediaBox.width } })
    }
}

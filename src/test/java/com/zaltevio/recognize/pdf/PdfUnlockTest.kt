/*
 * Drives the app under Robolectric on a phone configuration with native graphics. Each test starts
 * the main screen through FromTile and moves from page to page by route. The first test writes its
 * own PDFs into FromTile.received, then opens the picker, searches, and types the password into
 * the dialog. It then takes the saved record from the result page's view model and reopens its
 * file with PDFBox. The second test draws the tab layout's selected indicator into a bitmap and
 * measures it pixel by pixel.
 */
package com.zaltevio.recognize.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import app.ui.binding.ScanFragmentBinding
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.InputPwdDialog
import com.zaltevio.recognize.ui.fragment.QuickTransformResultFragment
import com.zaltevio.recognize.ui.fragment.RCSearchPDFFragment
import com.zaltevio.recognize.ui.fragment.ScanFragment
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.PHONE
import testing.assertOnScreen
import testing.ShadowDexFile
import java.io.File

/**
 * The picker's search and removing a password: from the Tools-tab tile, the picker's search finds the
 * received PDF by its typed name; the locked PDF asks for its password, and the right one saves an open copy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfUnlockTest {
    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun end() = FromTile.end()

    @Test
    fun theSearchedLockedPdfIsSavedOpen() {
        val main = FromTile.startApp()
        // Writes two received files: Contract.pdf, protected with "secret" as both owner and user
        // password, and Notes.pdf, left open, so the search has one match and one non-match.
        for ((name, password) in listOf("Contract.pdf" to "secret", "Notes.pdf" to null)) PDDocument().use { doc ->
            doc.addPage(PDPage())
            if (password != null) doc.protect(StandardProtectionPolicy(password, password, AccessPermission()))
            doc.save(File(FromTile.received, name))
        }
        val picker = FromTile.pick(main, RCOcrType.PdfDecryption, File(FromTile.received, "Notes.pdf")) // an open PDF: nothing to unlock
        FromTile.tap((picker.page<ScanFragment>().binding as ScanFragmentBinding).actionButton) // search
        val search = FromTile.next(picker, "/app/searchPDF")
        val page = search.page<RCSearchPDFFragment>()
        // Both files must be listed before typing; otherwise the filter check below could pass on
        // a list that had simply not loaded yet.
        FromTile.await { (page.adapter?.itemCount ?: 0) == 2 }
        page.mDataBinding.etSearch.setText("Contr")
        // Typing "Contr" must narrow the list to exactly Contract.pdf, and Notes.pdf dropping out
        // shows the filter matches on the name.
        FromTile.await { page.adapter!!.items.map { File(it.path).name } == listOf("Contract.pdf") }
        val list = page.mDataBinding.recyclerView
        // Measuring and laying out the list at 1080×1920 creates its row views, so
        // findViewHolderForAdapterPosition(0) can return a holder instead of null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        FromTile.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // Tapping the locked file must open exactly one InputPwdDialog; single() fails on none or
        // several.
        val dialog = search.supportFragmentManager.fragments.filterIsInstance<InputPwdDialog>().single()
        dialog.dataBinding.inputView.setText("secret")
        assertOnScreen(dialog.dataBinding.iconView, dialog.dataBinding.actionView) // clear, 确定
        FromTile.tap(dialog.dataBinding.actionView)
        // The right password leads first to the progress route and then to the result route, and
        // each next call starts from the page before it.
        val result = FromTile.next(FromTile.next(search, "/app/quickTransforme"), "/app/quickTransformResult").page<QuickTransformResultFragment>()
        FromTile.await { result.viewModel.recordLiveData.value != null }
        val record = result.viewModel.recordLiveData.value!!
        assertEquals(RCOcrType.PdfDecryption, record.ocrType)
        // Loader.loadPDF is given no password, so it loads the file only if no user password
        // guards it, and isEncrypted must then be false.
        Loader.loadPDF(File(record.firstResult!!.downloadFile!!)).use { assertFalse(it.isEncrypted) }
    }

    @Test
    fun theSelectedTabsIndicatorIs70PxWide() {
        val main = FromTile.startApp()
        RouterUtils.onHomeMenuClick(main, FromTile.tile(RCOcrType.PdfDecryption), "工具")
        val tabs = (FromTile.next(main, "/app/scanFile").page<ScanFragment>().binding as ScanFragmentBinding).tabLayout
        // the bar TabLayout draws under the selected tab (ScanFragment sets it 70 px wide), on its own
        val bar = Bitmap.createBitmap(tabs.width, tabs.height, Bitmap.Config.ARGB_8888).also { tabs.tabSelectedIndicator.draw(Canvas(it)) }
        // For each pixel row, counts the pixels that are not fully transparent and keeps only rows
        // with any; an indicator 72 px wide would give rows of 72 and fail.
        val rows = (0 until bar.height).map { y -> (0 until bar.width).count { bar.getPixel(it, y) != 0 } }.filter { it > 0 }
        // rows.isNotEmpty() keeps a bar that drew nothing from passing the all check on an empty
        // list.
        assertTrue("the bar's rows are $rows px wide", rows.isNotEmpty() && rows.all { it == 70 })
    }
}

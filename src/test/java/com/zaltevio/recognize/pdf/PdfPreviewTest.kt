package com.zaltevio.recognize.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.device.Utils
import app.settings.SettingsStore
import app.ui.binding.DetailPanelBinding
import app.ui.binding.HeaderBinding3
import app.ui.binding.ScanOverlayBinding
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.fragment.CropOneFragment
import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment
import com.zaltevio.recognize.ui.fragment.PicSteps
import com.zaltevio.recognize.ui.fragment.RCInnerCropOneFragment
import com.zaltevio.recognize.ui.fragment.RCPDFPreviewFragment
import com.zaltevio.recognize.ui.fragment.TbsFragment
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.ShadowDexFile
import testing.assertOnScreen
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = testing.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfPreviewTest {
    @After
    fun end() = PicSteps.end()

    private inline fun <reified B : ViewDataBinding> dialog(): B =
        DataBindingUtil.findBinding<B>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /** A handwriting result (its home tile, the shot, the crop page's confirm), with its export panel open for all pages. */
    private fun resultToShare(): Pair<ContainerActivity, OCRResultPreViewFragment> {
        val photo = File.createTempFile("photo", ".jpg").apply {
            val page = Bitmap.createBitmap(1400, 450, Bitmap.Config.ARGB_8888)
            Canvas(page).apply { drawColor(Color.WHITE); drawText("TOTAL 4217", 100f, 250f, Paint().apply { textSize = 120f; isAntiAlias = true }) }
            outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        val crop = PicSteps.open(ContainerActivity::class.java, PicSteps.shoot(FromTile.startApp(), RCOcrType.HandWriteOcr, photo))
        crop.page<CropOneFragment>().childFragmentManager.fragments.filterIsInstance<RCInnerCropOneFragment>().single()
            .binding.overlayLayout.performClick()
        val result = FromTile.next(crop, "/app/ocrResult")
        val screen = result.page<OCRResultPreViewFragment>()
        FromTile.await { screen.currentWordsFragment?.view != null }
        return result to screen.also { openExport(it) }
    }

    private fun openExport(screen: OCRResultPreViewFragment) {
        Utils.lastClickTime = 0
        screen.viewBinding.itemLayoutD.performClick() // share
        FromTile.idle()
        dialog<DetailPanelBinding>().headerLayout.performClick() // all pages
        FromTile.idle()
    }

    /**
     * A PDF viewed and converted: a handwriting result is shared for all pages in the export panel's "preview": its
     * text, written as a PDF (a member's without the watermark), opens in the PDF viewer
     * (/app/pdfPreview), whose "to Word" converts it through the server and opens the document (/app/officePreview); the
     * viewer's buttons and a non-member's share choice lie on the phone-sized screen.
     */
    @Test
    fun aSharedResultIsViewedAsPdfAndConvertedToWord() {
        val (result, _) = resultToShare()
        dialog<ScanOverlayBinding>().roundCard.performClick() // preview
        val viewer = FromTile.next(result, "/app/pdfPreview")
        val shown = File(viewer.page<RCPDFPreviewFragment>().requireArguments().getString("paramOne")!!)
        val text = Loader.loadPDF(shown).use { PDFTextStripper().getText(it) }.filterNot { it.isWhitespace() }
        assertFalse(text.take(80), text.contains("Recognize")) // a member's PDF: no app-name watermark
        with(viewer.page<RCPDFPreviewFragment>().binding) { assertOnScreen(divider5, divider, divider3, divider4, divider2) } // 转word, 转excel, 转ppt, 分享, 去水印
        FromTile.tap(viewer.page<RCPDFPreviewFragment>().binding.divider5) // to Word
        val view = FromTile.next(viewer, "/app/officePreview").page<TbsFragment>().mDataBinding.fileView
        FromTile.await { texts(view).any { "4217" in it } }
        SettingsStore.user = RCUser() // a non-member's share asks first: share without the watermark as a member, or share
        FromTile.tap(viewer.page<RCPDFPreviewFragment>().binding.divider4)
        with(dialog<HeaderBinding3>()) { assertOnScreen(rootLayout, titleText) }
    }

    /** A result renamed "3/4" in the files can't be written to Download as Word or PDF: each export shows an error, not a file that isn't there. */
    @Test
    fun aWordOrPdfThatCannotBeWrittenShowsAnError() {
        val (_, screen) = resultToShare()
        val errors = mutableListOf<String>().also { e -> screen.viewModel.errorMessages.observeForever { e += it } }
        screen.bean.recordName = "3/4"
        dialog<ScanOverlayBinding>().controlPanel.performClick() // Word
        FromTile.await { errors.size == 1 }
        openExport(screen)
        dialog<ScanOverlayBinding>().roundCard.performClick() // preview
        FromTile.await { errors.size == 2 }
    }
}

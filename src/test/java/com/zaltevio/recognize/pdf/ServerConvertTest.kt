package com.zaltevio.recognize.pdf

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.fragment.Pdf2HtmlPreviewFragment
import com.zaltevio.recognize.ui.fragment.QuickTransformResultDecryptionFragment
import com.zaltevio.recognize.ui.fragment.QuickTransformFragment
import com.zaltevio.recognize.ui.fragment.QuickTransformResultFragment
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xssf.extractor.XSSFExcelExtractor
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.zaltevio.recognize.ui.fragment.TbsFragment
import java.awt.image.BufferedImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import app.ui.binding.ProfileBinding
import testing.PHONE
import testing.ShadowDexFile
import testing.assertOnScreen
import testing.touch
import androidx.databinding.DataBindingUtil
import app.ui.binding.ClickableBinding
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

/**
 * The conversions of the picker → progress → result path, each from its Tools-tab tile to its result file, its
 * share, and "open" through the result pages to the matching preview: by the server's conversion tasks (the backend
 * replacement, as .ci/run starts it) PDF → Word (its Office viewer shows the text), PDF → Excel,
 * PPT, TXT, HTML (shown in the web view), Word / Excel / PPT → PDF, CAD → PDF / image,
 * PDF → CAD, OFD → PDF / images; on the device extracting images and PDF → images. With them
 * the progress page (upload, poll, download; cancel) and the result pages (saving images to the album).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServerConvertTest {
    @After
    fun end() = FromTile.end()

    private val dcim get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "recognize")

    private fun file(name: String, write: (File) -> Unit) = File(FromTile.received, name).also(write)

    private fun pdf(text: String) = file("report.pdf") { f ->
        PDDocument().use { doc ->
            val page = PDPage().also(doc::addPage)
            PDPageContentStream(doc, page).use {
                it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 14f)
                it.newLineAtOffset(72f, 700f); it.showText(text); it.endText()
            }
            doc.save(f)
        }
    }

    private fun pdfText(f: File) = Loader.loadPDF(f).use { PDFTextStripper().getText(it) }

    @Test
    fun eachServerConversionTurnsThePickedFileIntoItsResult() {
        val main = FromTile.startApp()
        val dxf = "0\nSECTION\n2\nENTITIES\n0\nTEXT\n8\n0\n10\n0\n20\n0\n40\n2.5\n1\nFloor plan A\n0\nENDSEC\n0\nEOF\n"
        val ofd = { f: File ->
            ZipOutputStream(f.outputStream()).use {
                it.putNextEntry(ZipEntry("Doc_0/Pages/Page_0/Content.xml"))
                it.write("<ofd:Page><ofd:TextCode X=\"0\" Y=\"0\">Invoice 42</ofd:TextCode></ofd:Page>".toByteArray())
            }
        }
        // each type: its picked file, the check of its result file, the preview the result page opens
        val cases: List<Triple<RCOcrType, () -> File, (File) -> Unit>> = listOf(
            Triple(RCOcrType.Pdf2Word, { pdf("Meeting minutes March") }, { assertTrue(XWPFWordExtractor(XWPFDocument(it.inputStream())).text.contains("Meeting minutes March")) }),
            Triple(RCOcrType.Pdf2Txt, { pdf("Budget notes April") }, { assertTrue(it.readText().contains("Budget notes April")) }),
            Triple(RCOcrType.Pdf2Image, { pdf("Page one") }, { assertTrue(ImageIO.read(it).width > 0) }),
            Triple(RCOcrType.PdfExtractImage, { file("photos.pdf") { f -> PDDocument().use { doc ->
                val page = PDPage().also(doc::addPage)
                PDPageContentStream(doc, page).use { it.drawImage(LosslessFactory.createFromImage(doc, BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)), 10f, 10f) }
                doc.save(f)
            } } }, { assertEquals(40 to 30, ImageIO.read(it).let { img -> img.width to img.height }) }),
            Triple(RCOcrType.Pdf2Excel, { pdf("Quarterly totals") }, { assertTrue(XSSFExcelExtractor(XSSFWorkbook(it)).text.contains("Quarterly totals")) }),
            Triple(RCOcrType.Pdf2PPT, { pdf("Roadmap") }, { assertEquals(1, XMLSlideShow(it.inputStream()).slides.size) }),
            Triple(RCOcrType.Pdf2Html, { pdf("Opening hours") }, { assertTrue(it.readText().contains("Opening hours")) }),
            Triple(RCOcrType.Word2Pdf, { file("letter.docx") { f -> XWPFDocument().apply { createParagraph().createRun().setText("Dear tenant") }.write(f.outputStream()) } }, { assertTrue(pdfText(it).contains("Dear tenant")) }),
            Triple(RCOcrType.Excel2Pdf, { file("stock.xlsx") { f -> XSSFWorkbook().apply { createSheet().createRow(0).createCell(0).setCellValue("Bolts 120") }.write(f.outputStream()) } }, { assertTrue(pdfText(it).contains("Bolts 120")) }),
            Triple(RCOcrType.Ppt2Pdf, { file("talk.pptx") { f -> XMLSlideShow().apply { createSlide() }.write(f.outputStream()) } }, { assertEquals(1, Loader.loadPDF(it).use { d -> d.numberOfPages }) }),
            Triple(RCOcrType.CAD2PDF, { file("plan.dxf") { it.writeText(dxf) } }, { assertTrue(pdfText(it).contains("Floor plan A")) }),
            Triple(RCOcrType.CAD2Image, { file("plan.dxf") { it.writeText(dxf) } }, { assertTrue(ImageIO.read(it).width > 0) }),
            Triple(RCOcrType.PDF2CAD, { pdf("Garage door") }, { assertTrue(it.readText().contains("Garage door")) }),
            Triple(RCOcrType.OFD2PDF, { file("bill.ofd", ofd) }, { assertTrue(pdfText(it).contains("Invoice 42")) }),
            Triple(RCOcrType.OFD2Image, { file("bill.ofd", ofd) }, { assertTrue(ImageIO.read(it).width > 0) }),
        )
        val office2pdf = "/app/pdfImagePreView"
        val previews = mapOf(RCOcrType.Pdf2Image to "/app/pdf2ImagePreview", RCOcrType.PdfExtractImage to "/app/pdf2ImagePreview", RCOcrType.Pdf2Html to "/app/pdf2HtmlPreview", RCOcrType.CAD2Image to "/app/pdf2ImagePreview", RCOcrType.OFD2Image to "/app/pdf2ImagePreview",
            RCOcrType.Word2Pdf to office2pdf, RCOcrType.Excel2Pdf to office2pdf, RCOcrType.Ppt2Pdf to office2pdf)
        for ((type, picked, check) in cases) {
            FromTile.home()
            FromTile.received.listFiles()!!.forEach { it.delete() }
            val picker = FromTile.pick(main, type, picked())
            val progress = FromTile.next(picker, "/app/quickTransforme")
            val result = FromTile.next(progress, "/app/quickTransformResult")
            val page = result.page<QuickTransformResultFragment>()
            FromTile.await { page.viewModel.recordLiveData.value != null }
            val record = page.viewModel.recordLiveData.value!!
            assertEquals(type, record.ocrType)
            check(File(record.firstResult!!.downloadFile!!))
            assertOnScreen((page.binding as ProfileBinding).itemLayout) // the name's rename row

            FromTile.tap(if (page.binding.fourthText.isShown) page.binding.fourthText else page.binding.thirdText) // share
            val share = shadowOf(result).nextStartedActivity
            assertTrue(share.action, share.action == Intent.ACTION_SEND || share.action == Intent.ACTION_CHOOSER)
            if (type == RCOcrType.Pdf2Image) { // the result page's "save to album": the page images, not the PDF
                FromTile.tap(page.binding.secondText)
                FromTile.await { dcim.listFiles().orEmpty().isNotEmpty() }
                assertTrue(dcim.listFiles()!!.all { it.extension == "jpg" })
            }
            if (type == RCOcrType.PDF2CAD) continue // no preview of CAD files: the result page has no "open"
            FromTile.tap(page.binding.firstText) // open
            val done = FromTile.next(result, "/app/quickTransformResultDecryption")
            val decryption = done.page<QuickTransformResultDecryptionFragment>().pdfViewModel
            with(done.page<QuickTransformResultDecryptionFragment>().binding) { assertOnScreen(iconMore, iconBack, labelOne, layoutBody) } // home, rename, open, share
            var posts = 0
            decryption.recordLiveData.observeForever { posts++ }
            FromTile.tap(done.page<QuickTransformResultDecryptionFragment>().binding.labelOne)
            val preview = FromTile.next(done, previews[type] ?: "/app/officePreview")
            repeat(20) { FromTile.idle(); Thread.sleep(50) }
            // a new result opens without error; its record is fixed at most once (a PDF result was re-rendered without end)
            assertTrue("$type: ${decryption.errorMessages.value}", decryption.errorMessages.value != "转换失败")
            assertTrue("$type: the record was posted $posts times", posts <= 2)
            if (type == RCOcrType.Pdf2Word) { // the Office viewer shows the document's text
                fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
                val view = preview.page<TbsFragment>().mDataBinding.fileView
                FromTile.await { texts(view).any { "Meeting minutes March" in it } }
                // its bar on the phone-sized screen: back, home, the name, 分享, 翻译, 其他应用打开; no player under the document
                with(preview.page<TbsFragment>().mDataBinding) {
                    assertOnScreen(iconA, iconB, textB, labelB, rightLayout, bottomLayout)
                    assertEquals(listOf("分享", "翻译", "其他应用打开"), listOf(labelB, rightLayout, bottomLayout).map { testing.words(it) })
                    assertTrue(!videoPlayer.isShown && !audioPlayer.isShown)
                    Thread.sleep(700); touch(bottomLayout); FromTile.idle()
                    assertEquals(Intent.ACTION_VIEW, shadowOf(preview).nextStartedActivity.action)
                    Thread.sleep(700); touch(rightLayout)
                    FromTile.await { generateSequence { shadowOf(preview).nextStartedActivity }.any { it.getStringExtra("KEY_FRAGMENT_NAME") == "/app/translationResult" } }
                }
            }
            if (type == RCOcrType.Pdf2Html) {
                val web = preview.page<Pdf2HtmlPreviewFragment>().binding.webView
                FromTile.await { shadowOf(web).lastLoadedUrl != null }
                assertTrue(File(shadowOf(web).lastLoadedUrl.removePrefix("file://")).readText().contains("Opening hours"))
                // the page opened lies in the result's folder beside the download
                assertEquals(File(record.firstResult!!.downloadFile!!).parentFile, File(shadowOf(web).lastLoadedUrl.removePrefix("file://")).parentFile.parentFile)
            }
        }
    }

    /** The progress page's cancel: confirming "cancel" on the progress page stops the conversion and leaves without a result. */
    @Test
    fun cancellingAConversionLeavesWithoutAResult() {
        val main = FromTile.startApp()
        val slides = file("deck.pdf") { f -> PDDocument().use { doc -> repeat(80) { doc.addPage(PDPage()) }; doc.save(f) } } // long enough to cancel
        val progress = FromTile.next(FromTile.pick(main, RCOcrType.Pdf2PPT, slides), "/app/quickTransforme")
        val bar = progress.page<QuickTransformFragment>().binding
        FromTile.await { bar.firstProgressCircular.progress > 0 } // the bar follows the conversion
        assertEquals("取消", bar.tvCancel.text.toString())
        assertOnScreen(bar.tvCancel)
        Thread.sleep(700); touch(bar.tvCancel)
        FromTile.idle()
        // the question (ConfirmPopup): its title 取消转换 above its two choices, side by side, each under its word
        val ask = DataBindingUtil.findBinding<ClickableBinding>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        with(ask) {
            assertOnScreen(thirdText, secondText, firstText)
            assertEquals(listOf("取消转换", "继续转换", "确定取消转换吗？"), listOf(thirdText, secondText, firstText).map { it.text.toString() })
            assertTrue(top(thirdText) + thirdText.height <= top(firstText) && top(firstText) == top(secondText))
            touch(firstText); FromTile.idle()
        }
        assertTrue(progress.isFinishing)
        FromTile.idle(30_000)
        assertTrue(generateSequence { shadowOf(progress).nextStartedActivity }.none { it.getStringExtra("KEY_FRAGMENT_NAME") == "/app/quickTransformResult" })
    }
}

package com.zaltevio.recognize.pdf

import app.ui.binding.ScannerBinding
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ShadowDexFile
import java.io.File

/**
 * PDF text recognition, PDF proofreading and PDF re-typesetting, one path with the type as its
 * value: from the Tools-tab tile through the picker, /app/PDF_OCR renders the PDF's pages and has the server
 * recognise each (the backend replacement's tesseract), and the result page shows the page's text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class PdfOcrTest {
    @After
    fun end() = FromTile.end()

    @Test
    fun eachPdfRecognitionShowsThePagesText() {
        val main = FromTile.startApp()
        val pdf = File(FromTile.received, "scan.pdf")
        PDDocument().use { doc ->
            val page = PDPage().also(doc::addPage)
            PDPageContentStream(doc, page).use {
                it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 36f)
                it.newLineAtOffset(60f, 600f); it.showText("HARBOUR ROAD"); it.endText()
            }
            doc.save(pdf)
        }
        for (type in listOf(RCOcrType.PdfOcr, RCOcrType.PdfJc, RCOcrType.PdfPb)) {
            val picker = FromTile.pick(main, type, pdf)
            val progress = FromTile.next(picker, "/app/PDF_OCR")
            val result = FromTile.next(progress, "/app/ocrResult").page<OCRResultPreViewFragment>()
            fun text() = (result.currentWordsFragment?.mDataBinding as? ScannerBinding)?.txtResultItem?.text.toString()
            FromTile.await { text().contains("HARBOUR") }
            assertTrue(text(), text().contains("HARBOUR"))
            FromTile.home()
        }
    }
}

/*
 * Writes a string into a new tagged PDF at outPath on the IO dispatcher, setting a CJK font on the
 * body. For users whose SettingsStore record is not VIP, it then stamps every page with a grid of
 * half-opaque app-name labels. The watermark pass must run after the body is added, so the pages
 * exist, and before the close in the finally block, which finishes the file.
 */
package com.zaltevio.recognize.model.repository.impl

import com.itextpdf.io.font.FontProgramFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfString
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.kernel.pdf.canvas.PdfCanvas
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState
import com.itextpdf.layout.property.TextAlignment
import app.common3.HashUtils
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.element.Text
import com.itextpdf.kernel.font.PdfFontFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.itextpdf.layout.Document
import org.pytorch.R
import app.settings.SettingsStore
import com.itextpdf.layout.property.UnitValue
import app.util.FontUtils

/**
 * Any exception is printed and rethrown, so outPath is returned only once the file is written.
 */
suspend fun txtToPDF(content: String, outPath: String): String = withContext(Dispatchers.IO) {
    try {
        val writer = PdfWriter(outPath,
                        WriterProperties().addXmpMetadata())
        val pdfDocument = PdfDocument(writer)
        val document = Document(pdfDocument)
        try {
        pdfDocument.setTagged()
        pdfDocument.catalog.setLang(PdfString("zh-CN"))
        val cnFont = PdfFontFactory.createFont(FontProgramFactory.createFont("STSong-Light", true), "", false)

        val paragraph = Paragraph()
        paragraph.setProperty(20, cnFont)
        paragraph.children.add(Text(content))

        document.add(paragraph)
        //增加水印 (on non-members' files)
        if (!SettingsStore.user.isVip()) {
            val font = PdfFontFactory.createFont(
                    FontProgramFactory.createFont("Helvetica", true), "", false)
            val text = Paragraph(FontUtils.appContext.getString(R.string.app_name))
            text.setProperty(20, font)
            text.setProperty(55, 30f)
            text.setProperty(24, UnitValue.createPointValue(30f))
            val gState = PdfExtGState().setFillOpacity(0.5f)
            // The page count is read after document.add, so it covers every page the content
            // overflowed onto.
            val numberOfPages = pdfDocument.getNumberOfPages()
            for (i in 1..numberOfPages) {
                val page = pdfDocument.getPage(i)
                val pageSize = page.getPageSizeWithRotation()
                page.setIgnorePageRotationForContent(true)
                val canvas = PdfCanvas(page)
                canvas.saveState()
                canvas.setExtGState(gState)
// 纵坐标
                var y = -HashUtils.dp2px(FontUtils.appContext, 50f)
                val pageHeight: Float = pageSize.height + 2 * HashUtils.dp2px(FontUtils.appContext, 50f)
                var index = 0
                while (y <= pageHeight) {
                    // startX comes from A4 dimensions, not this page's size, and lies far left, so
                    // each row begins off-page.
                    val startX: Float = PageSize.A4.height * -0.58f * 2
// 错开
                    var x = startX + index % 2 * 50f
                    while (x < PageSize.A4.width) {
                        document.showTextAligned(text, x.toFloat(), y.toFloat(), TextAlignment.RIGHT)
                        x += 100.0f
                    }
                    y += HashUtils.dp2px(FontUtils.appContext, 50f)
                    ++index
                }
            }
        }
        } finally {
            // Closing the layout document also closes the PDF and writer, and it runs even when
            // adding content or watermarks fails.
            document.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
    return@withContext outPath
}

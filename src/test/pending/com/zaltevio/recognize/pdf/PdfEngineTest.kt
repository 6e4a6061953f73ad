package com.zaltevio.recognize.pdf

import com.itextpdf.kernel.crypto.BadPasswordException
import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.repository.impl.PDFExt
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files

/** Jobs 53-56 and 71 on the local PDF engine: merge, split, extract images, remove a password, pages to images. */
@RunWith(RobolectricTestRunner::class)
class PdfEngineTest {

    private val dir: File = Files.createTempDirectory("pdf").toFile()

    /** A PDF of [pages] pages, each with one drawn image; encrypted with [password] if given. */
    private fun pdf(name: String, pages: Int, password: String? = null): File {
        val file = File(dir, name)
        PDDocument().use { doc ->
            repeat(pages) {
                val page = PDPage(PDRectangle.A6)
                doc.addPage(page)
                val image = LosslessFactory.createFromImage(doc, BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB))
                PDPageContentStream(doc, page).use { it.drawImage(image, 10f, 10f) }
            }
            if (password != null) {
                doc.protect(StandardProtectionPolicy(password, password, AccessPermission()).apply { encryptionKeyLength = 128 })
            }
            doc.save(file)
        }
        return file
    }

    private fun pages(path: String) = Loader.loadPDF(File(path)).use { it.numberOfPages }

    @Test
    fun mergeSplitExtractDecryptRender() {
        val engine = PDFExt.instance
        val a = pdf("a.pdf", 2)
        val b = pdf("b.pdf", 3, password = "secret")

        val merged = engine.pdfMerge(
            listOf(PdfOptions("a.pdf", a.path), PdfOptions("b.pdf", b.path, "secret")),
            File(dir, "merged.pdf").path
        )
        assertEquals(5, pages(merged))

        val split = engine.pdfSplit(merged, null, listOf(5, 1), dir.path)
        assertEquals(2, pages(split))

        val images = engine.pdfExtractImg(a.path, null, dir, "extract", RCOcrType.PdfExtractImage)
        assertEquals(2, images.size)
        assertTrue(images.all { File(it.downloadFile!!).length() > 0 })

        val decrypted = engine.pdfDecryption(b.path, "secret", dir, "open")
        Loader.loadPDF(File(decrypted)).use { assertFalse(it.isEncrypted) }
        val wrong = runCatching { engine.pdfDecryption(b.path, "nope", dir, "bad") }.exceptionOrNull()
        assertTrue(wrong is BadPasswordException)

        val list = ArrayList<String>()
        val rendered = engine.pdf2Image(a.path, null, File(dir, "img").path, list, null, RCOcrType.Pdf2Image)
        assertEquals(2, rendered.size)
        assertEquals(2, list.count { File(it).length() > 0 })
    }
}

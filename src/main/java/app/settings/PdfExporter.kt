package app.settings

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.utils.PageRange
import com.itextpdf.kernel.utils.PdfSplitter
import java.io.File

class PdfExporter(
    document: PdfDocument,
    val outputFile: File,
    val imagePaths: java.util.ArrayList<String>,
) : PdfSplitter(document) {

    /**
     * Starts at 1, so this page counter is one-based.
     */
    var pageIndex = 1

    /** Each part is written to the next numbered file of outputFile, whose path is kept in imagePaths. */
    override fun getNextPdfWriter(range: PageRange): PdfWriter {
        val path = File(outputFile, "${pageIndex++}.pdf").absolutePath
        imagePaths.add(path)
        return PdfWriter(path)
    }
}

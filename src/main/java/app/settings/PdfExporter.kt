package app.settings

import com.itextpdf.kernel.pdf.PdfDocument
import pdfwriter.PdfDocumentWriter
import java.io.File

class PdfExporter(
    document: PdfDocument,
    val outputFile: File,
    val imagePaths: java.util.ArrayList<String>,
) : PdfDocumentWriter(document) {

    /**
     * Starts at 1, so this page counter is one-based.
     */
    var pageIndex = 1
}

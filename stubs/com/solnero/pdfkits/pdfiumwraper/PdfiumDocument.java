/*
 * Stand-in for com.solnero.pdfkits (the vendor PDF kit over the native Pdfium library, not served).
 * Pages are written and rendered with Apache PDFBox instead of Pdfium.
 * The document being written.
 */
package com.solnero.pdfkits.pdfiumwraper;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfiumDocument {

    final PDDocument document;

    PdfiumDocument(PDDocument document) {
        this.document = document;
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }
}

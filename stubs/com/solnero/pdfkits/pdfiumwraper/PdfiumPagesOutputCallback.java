/*
 * Stand-in for com.solnero.pdfkits (the vendor PDF kit over the native Pdfium library, not served).
 * Pages are written and rendered with Apache PDFBox instead of Pdfium.
 * Supplies the pages of a document written by PdfiumWraper.outputPages.
 */
package com.solnero.pdfkits.pdfiumwraper;

public interface PdfiumPagesOutputCallback {
    /** Called once before the first page. */
    boolean outputStart(PdfiumDocument document);

    /** Fills one page. */
    boolean output(PageOperation operation);

    /** Whether another page follows. */
    boolean outputContine();

    /** Called once after the last page. */
    boolean outputEnd();
}

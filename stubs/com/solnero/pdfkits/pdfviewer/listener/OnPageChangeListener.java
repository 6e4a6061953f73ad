/*
 * Stand-in for com.solnero.pdfkits (the vendor PDF kit, not served): told when the page shown by a
 * PDFView changes.
 */
package com.solnero.pdfkits.pdfviewer.listener;

public interface OnPageChangeListener {

    /** {@code page} counts from 1; {@code pageCount} is the document's number of pages. */
    void onPageChanged(int page, int pageCount);
}

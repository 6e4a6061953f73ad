/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * a high-level object over one PDF object.
 */
package com.itextpdf.kernel.pdf;

public abstract class PdfObjectWrapper<T extends PdfObject> {

    private final T pdfObject;
    private boolean flushed;

    protected PdfObjectWrapper(T pdfObject) {
        this.pdfObject = pdfObject;
    }

    public T getPdfObject() {
        return pdfObject;
    }

    public void flush() {
        flushed = true;
    }

    public boolean isFlushed() {
        return flushed;
    }
}

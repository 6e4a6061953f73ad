/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * The document catalog: its natural language.
 */
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDDocumentCatalog;

public class PdfCatalog {
    private final PDDocumentCatalog catalog;

    PdfCatalog(PDDocumentCatalog catalog) {
        this.catalog = catalog;
    }

    public PdfCatalog setLang(PdfString lang) {
        catalog.setLanguage(lang.value);
        return this;
    }
}

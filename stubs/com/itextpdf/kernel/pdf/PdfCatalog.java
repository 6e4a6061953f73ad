/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 * The document catalog: its natural language.
 */
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfCatalog {

    private final PDDocument document;

    PdfCatalog(PDDocument document) {
        this.document = document;
    }

    public void setLang(PdfString lang) {
        document.getDocumentCatalog().setLanguage(lang.value);
    }
}

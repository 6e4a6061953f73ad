/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * A PDF text string.
 */
package com.itextpdf.kernel.pdf;

public class PdfString {
    final String value;

    public PdfString(String value) {
        this.value = value;
    }

}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 * A graphics state: the fill opacity.
 */
package com.itextpdf.kernel.pdf.extgstate;

public class PdfExtGState {

    public float fillOpacity = 1f;

    public PdfExtGState setFillOpacity(float fillOpacity) {
        this.fillOpacity = fillOpacity;
        return this;
    }
}

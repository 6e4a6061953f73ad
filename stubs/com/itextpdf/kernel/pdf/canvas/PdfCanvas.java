/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 * The content of a page: the graphics state it sets applies to the text shown on the page.
 */
package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState;

public class PdfCanvas {

    private final PdfPage page;

    public PdfCanvas(PdfPage page) {
        this.page = page;
    }

    public PdfCanvas saveState() {
        return this;
    }

    public PdfCanvas setExtGState(PdfExtGState state) {
        page.fillOpacity = state.fillOpacity;
        return this;
    }

    public PdfCanvas restoreState() {
        page.fillOpacity = 1f;
        return this;
    }
}

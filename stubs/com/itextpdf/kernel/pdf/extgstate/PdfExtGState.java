/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * An extended graphics state: fill and stroke opacity.
 */
package com.itextpdf.kernel.pdf.extgstate;

import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;

public class PdfExtGState {
    private final PDExtendedGraphicsState state = new PDExtendedGraphicsState();

    public PdfExtGState setFillOpacity(float opacity) {
        state.setNonStrokingAlphaConstant(opacity);
        return this;
    }

    public PDExtendedGraphicsState toPdfBox() {
        return state;
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * Drawing state on a page's content: save the state, set transparency.
 */
package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState;

import java.io.IOException;
import java.io.UncheckedIOException;

public class PdfCanvas {
    private final PdfPage page;

    public PdfCanvas(PdfPage page) {
        this.page = page;
    }

    public PdfCanvas saveState() {
        try {
            page.content().saveGraphicsState();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public PdfCanvas restoreState() {
        try {
            page.content().restoreGraphicsState();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public PdfCanvas setExtGState(PdfExtGState state) {
        try {
            page.content().setGraphicsStateParameters(state.toPdfBox());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }
}

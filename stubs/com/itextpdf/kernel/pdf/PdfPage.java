/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 * One page of a document: its size and, for the text shown on it, the fill opacity its canvas set.
 */
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;

import org.apache.pdfbox.pdmodel.PDPage;

public class PdfPage {

    public final PDPage page;
    /** The fill opacity of text shown on this page (1 unless a canvas set a graphics state). */
    public float fillOpacity = 1f;

    PdfPage(PDPage page) {
        this.page = page;
    }

    public Rectangle getPageSizeWithRotation() {
        org.apache.pdfbox.pdmodel.common.PDRectangle box = page.getMediaBox();
        return page.getRotation() % 180 == 0
                ? new Rectangle(box.getWidth(), box.getHeight())
                : new Rectangle(box.getHeight(), box.getWidth());
    }

    public void setIgnorePageRotationForContent(boolean ignore) {
    }
}

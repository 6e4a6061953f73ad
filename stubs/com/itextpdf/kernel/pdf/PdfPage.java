/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * One page of a PdfDocument. Drawing on it (PdfCanvas, Document.showTextAligned) appends to one
 * content stream, kept open until the document is closed.
 */
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.UncheckedIOException;

public class PdfPage {
    final PDPage page;
    private final PdfDocument owner;
    private PDPageContentStream content;
    private boolean ignoreRotation;

    PdfPage(PdfDocument owner, PDPage page) {
        this.owner = owner;
        this.page = page;
    }

    /** The page's media box, its sides swapped when the page is turned a quarter. */
    public Rectangle getPageSizeWithRotation() {
        PDRectangle box = page.getMediaBox();
        int rotation = page.getRotation() % 360;
        return rotation == 90 || rotation == 270
                ? new Rectangle(box.getLowerLeftX(), box.getLowerLeftY(), box.getHeight(), box.getWidth())
                : new Rectangle(box.getLowerLeftX(), box.getLowerLeftY(), box.getWidth(), box.getHeight());
    }

    public PdfPage setIgnorePageRotationForContent(boolean ignore) {
        this.ignoreRotation = ignore;
        return this;
    }

    public PDDocument getDocument() {
        return owner.pdDocument();
    }

    /** The PDFBox page underneath (the canvas processor walks its content). */
    public PDPage getPdfBoxPage() {
        return page;
    }

    /** The stream new drawing goes to (opened on first use, appended after the page's content). */
    public PDPageContentStream content() {
        if (content == null) {
            try {
                content = new PDPageContentStream(owner.pdDocument(), page, PDPageContentStream.AppendMode.APPEND, true, true);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            owner.openPages.add(this);
        }
        return content;
    }

    void finish() throws IOException {
        if (content != null) {
            content.close();
            content = null;
        }
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox (through the PdfDocument stand-in).
 * Splits a document: each page range becomes a new document written to the writer that
 * getNextPdfWriter gives for it.
 */
package com.itextpdf.kernel.utils;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class PdfSplitter {
    private final PdfDocument document;

    public PdfSplitter(PdfDocument document) {
        this.document = document;
    }

    /** One open document a range (the caller closes them, which writes them out). */
    public List<PdfDocument> extractPageRanges(List<PageRange> ranges) {
        List<PdfDocument> parts = new ArrayList<>();
        for (PageRange range : ranges) {
            PdfDocument part = new PdfDocument(getNextPdfWriter(range));
            document.copyPagesTo(range.getQualifyingPageNums(document.getNumberOfPages()), part);
            parts.add(part);
        }
        return parts;
    }

    /** The writer of the next part: a temporary file unless a subclass names one. */
    protected PdfWriter getNextPdfWriter(PageRange range) {
        try {
            return new PdfWriter(File.createTempFile("split", ".pdf").getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

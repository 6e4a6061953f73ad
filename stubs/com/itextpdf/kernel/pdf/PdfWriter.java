/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * reading, page counting and password protection are done by Apache PDFBox.
 * The target of a PdfDocument: a file and how to write it.
 */
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.IOException;

public class PdfWriter {

    final File file;
    final WriterProperties properties;

    public PdfWriter(String filename) throws IOException {
        this(filename, new WriterProperties());
    }

    public PdfWriter(String filename, WriterProperties properties) throws IOException {
        this.file = new File(filename);
        this.properties = properties;
    }
}

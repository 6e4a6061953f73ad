/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * reading, page counting and password protection are done by Apache PDFBox.
 * The source of a PdfDocument: a file and how to open it.
 */
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PdfReader {

    final File file;
    final ReaderProperties properties;

    public PdfReader(String filename) throws IOException {
        this(filename, new ReaderProperties());
    }

    public PdfReader(String filename, ReaderProperties properties) throws IOException {
        this.file = new File(filename);
        if (!file.isFile()) {
            throw new FileNotFoundException(filename);
        }
        this.properties = properties;
    }

    /** Nothing to release: the file is opened and closed by the PdfDocument that reads it. */
    public void close() throws IOException {
    }
}

/*
 * Stand-in for com.solnero.pdfkits (the vendor PDF kit over the native Pdfium library, not served).
 * Pages are written with Apache PDFBox instead of Pdfium.
 * Entry point: writes a new PDF whose pages come from a callback.
 */
package com.solnero.pdfkits.pdfiumwraper;

import android.content.Context;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PdfiumWraper {

    private final Context context;

    public PdfiumWraper(Context context) {
        this.context = context;
    }

    /**
     * Writes the PDF at {@code path}: outputStart, then output(page) while outputContine() is
     * true, then outputEnd, then the file is saved.
     */
    public void outputPages(String path, PdfiumPagesOutputCallback callback) throws IOException {
        try (PDDocument pd = new PDDocument()) {
            PdfiumDocument document = new PdfiumDocument(pd);
            callback.outputStart(document);
            while (callback.outputContine()) {
                callback.output(new PageOperation(document));
            }
            callback.outputEnd();
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            pd.save(file);
        }
    }
}

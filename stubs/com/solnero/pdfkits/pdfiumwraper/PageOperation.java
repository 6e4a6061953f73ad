/*
 * Stand-in for com.solnero.pdfkits (the vendor PDF kit over the native Pdfium library, not served).
 * Pages are written and rendered with Apache PDFBox instead of Pdfium.
 * One page being written: setSize adds the page (size in millimetres, as its caller's RCPdfSize gives
 * it), addJpgBytes draws a JPEG in a box given in millimetres from the page's bottom-left corner.
 */
package com.solnero.pdfkits.pdfiumwraper;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.IOException;

public class PageOperation {

    private final PdfiumDocument document;
    private PDPage page;

    PageOperation(PdfiumDocument document) {
        this.document = document;
    }

    /** PDF points in a millimetre (a point is 1/72 inch). */
    private static final float POINTS_PER_MM = 72f / 25.4f;

    public void setSize(double width, double height) {
        page = new PDPage(new PDRectangle((float) width * POINTS_PER_MM, (float) height * POINTS_PER_MM));
        document.document.addPage(page);
    }

    public void addJpgBytes(byte[] jpeg, double x, double y, double width, double height) throws IOException {
        if (page == null) {
            throw new IllegalStateException("setSize must be called before addJpgBytes");
        }
        PDImageXObject image = JPEGFactory.createFromByteArray(document.document, jpeg);
        try (PDPageContentStream stream = new PDPageContentStream(document.document, page,
                PDPageContentStream.AppendMode.APPEND, true, true)) {
            stream.drawImage(image, (float) x * POINTS_PER_MM, (float) y * POINTS_PER_MM,
                    (float) width * POINTS_PER_MM, (float) height * POINTS_PER_MM);
        }
    }
}

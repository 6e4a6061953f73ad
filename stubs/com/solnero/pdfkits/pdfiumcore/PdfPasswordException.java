/*
 * Stand-in for com.solnero.pdfkits (the vendor PDF kit over the native Pdfium library, not served).
 * Pages are written and rendered with Apache PDFBox instead of Pdfium.
 * Thrown when a PDF cannot be opened with the password given.
 */
package com.solnero.pdfkits.pdfiumcore;

import java.io.IOException;

public class PdfPasswordException extends IOException {

    public PdfPasswordException() {
        super();
    }

    public PdfPasswordException(String message) {
        super(message);
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * reading, page counting and password protection are done by Apache PDFBox.
 * Options for opening a PDF: the password.
 */
package com.itextpdf.kernel.pdf;

import java.nio.charset.StandardCharsets;

public class ReaderProperties {

    byte[] password;

    public ReaderProperties setPassword(byte[] password) {
        this.password = password;
        return this;
    }

    String passwordString() {
        return password == null ? "" : new String(password, StandardCharsets.ISO_8859_1);
    }
}

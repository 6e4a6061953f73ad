/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 * A font of a document: its program and encoding.
 */
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;

public class PdfFont {

    final FontProgram program;
    final String encoding;

    PdfFont(FontProgram program, String encoding) {
        this.program = program;
        this.encoding = encoding;
    }
}

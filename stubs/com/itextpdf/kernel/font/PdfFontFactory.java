/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 */
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;

public final class PdfFontFactory {

    private PdfFontFactory() {
    }

    public static PdfFont createFont(FontProgram fontProgram, String encoding, boolean embedded) {
        return new PdfFont(fontProgram, encoding);
    }
}

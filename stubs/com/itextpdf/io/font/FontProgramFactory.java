/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 */
package com.itextpdf.io.font;

public final class FontProgramFactory {

    private FontProgramFactory() {
    }

    public static FontProgram createFont(String fontName, boolean cached) {
        return new FontProgram(fontName);
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * Fonts by name.
 */
package com.itextpdf.io.font;

public final class FontProgramFactory {
    private FontProgramFactory() {
    }

    public static FontProgram createFont(String name, boolean cached) {
        return new FontProgram(name);
    }

    public static FontProgram createFont(String name) {
        return new FontProgram(name);
    }
}

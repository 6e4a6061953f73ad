/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * A font by name (the standard and Asian fonts the app asks for).
 */
package com.itextpdf.io.font;

public class FontProgram {
    private final String name;

    FontProgram(String name) {
        this.name = name;
    }

    public String getFontName() {
        return name;
    }
}

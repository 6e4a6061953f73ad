/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 * A font by name (the layout writes its text with the one font PDFBox bundles).
 */
package com.itextpdf.io.font;

public class FontProgram {

    final String name;

    FontProgram(String name) {
        this.name = name;
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 * A run of text.
 */
package com.itextpdf.layout.element;

public class Text {

    final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

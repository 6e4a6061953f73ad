/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 */
package com.itextpdf.layout.property;

public enum TextAlignment {
    LEFT, CENTER, RIGHT, JUSTIFIED, JUSTIFIED_ALL
}

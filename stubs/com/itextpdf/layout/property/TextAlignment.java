/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * Horizontal alignment of text.
 */
package com.itextpdf.layout.property;

public enum TextAlignment {
    LEFT, CENTER, RIGHT, JUSTIFIED
}

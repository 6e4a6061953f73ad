/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * A layout element.
 */
package com.itextpdf.layout.element;

public interface IElement {
}

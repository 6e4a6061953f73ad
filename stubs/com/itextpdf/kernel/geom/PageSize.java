/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 * Page sizes in points.
 */
package com.itextpdf.kernel.geom;

public class PageSize extends Rectangle {

    public static final PageSize A4 = new PageSize(595, 842);

    public PageSize(float width, float height) {
        super(width, height);
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * base of the layout borders, whose width field the app reads directly.
 */
package com.itextpdf.layout.borders;

public abstract class Border {

    public float width;

    protected Border(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }
}

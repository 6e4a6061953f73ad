/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the minimal and maximal widths an element can take.
 */
package com.itextpdf.layout.minmaxwidth;

public class MinMaxWidth {

    private float childrenMinWidth;
    private float childrenMaxWidth;
    private float additionalWidth;

    public MinMaxWidth() {
        this(0, 0, 0);
    }

    public MinMaxWidth(float childrenMinWidth, float childrenMaxWidth, float additionalWidth) {
        this.childrenMinWidth = childrenMinWidth;
        this.childrenMaxWidth = childrenMaxWidth;
        this.additionalWidth = additionalWidth;
    }

    public float getMaxWidth() {
        return childrenMaxWidth + additionalWidth;
    }
}

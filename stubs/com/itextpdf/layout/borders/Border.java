/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * base of the layout borders; OooO0O0 is the width field as the app reads it.
 */
package com.itextpdf.layout.borders;

public abstract class Border {

    public float OooO0O0;

    protected Border(float width) {
        this.OooO0O0 = width;
    }

    public float getWidth() {
        return OooO0O0;
    }
}

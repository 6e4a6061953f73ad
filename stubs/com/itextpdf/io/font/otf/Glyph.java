/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * a font glyph with the Unicode code point it stands for (-1 when none).
 */
package com.itextpdf.io.font.otf;

public class Glyph {

    private final int code;
    private final int width;
    private final int unicode;

    public Glyph(int code, int width, int unicode) {
        this.code = code;
        this.width = width;
        this.unicode = unicode;
    }

    public int getCode() {
        return code;
    }

    public int getWidth() {
        return width;
    }

    public int getUnicode() {
        return unicode;
    }
}

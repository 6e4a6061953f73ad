/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * an internal of iText's font code under the R8 names the app uses: o0OoOo0_2 is a one-character
 * glyph entry.
 */
package com.itextpdf.io.font;

public final class OooO00o_2 {

    private OooO00o_2() {
    }

    /** A glyph entry for one character. */
    public static final class o0OoOo0_2 {
        public final char ch;

        public o0OoOo0_2(char ch) {
            this.ch = ch;
        }
    }
}

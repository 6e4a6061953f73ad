/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * iText's number helper under the name the app calls (OooO0O0: a Number as an Integer, else null).
 */
package com.itextpdf.io.util;

public final class OooO00o_2 {

    private OooO00o_2() {
    }

    public static Integer OooO0O0(Object value) {
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : null;
    }
}

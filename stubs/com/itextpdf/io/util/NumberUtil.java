/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * iText's number helper (asInteger: a Number as an Integer, else null).
 */
package com.itextpdf.io.util;

public final class NumberUtil {

    private NumberUtil() {
    }

    public static Integer asInteger(Object value) {
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : null;
    }
}

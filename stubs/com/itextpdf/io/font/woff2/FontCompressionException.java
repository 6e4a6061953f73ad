/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * thrown when a WOFF2 font cannot be decoded.
 */
package com.itextpdf.io.font.woff2;

public class FontCompressionException extends RuntimeException {

    public FontCompressionException(String message) {
        super(message);
    }

    public FontCompressionException(String message, Throwable cause) {
        super(message, cause);
    }
}

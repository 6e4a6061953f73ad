/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * thrown when a PDF cannot be opened with the password given (or without one).
 */
package com.itextpdf.kernel.crypto;

public class BadPasswordException extends RuntimeException {

    public BadPasswordException(String message) {
        super(message);
    }

    public BadPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}

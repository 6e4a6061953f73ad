/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the PDF object model is a plain in-memory one.
 * Base of the PDF objects.
 */
package com.itextpdf.kernel.pdf;

public abstract class PdfObject {
}

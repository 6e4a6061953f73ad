/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * a PDF name object; a few standard names are declared as constants.
 */
package com.itextpdf.kernel.pdf;

public class PdfName extends PdfObject implements Comparable<PdfName> {

    public static final PdfName Catalog = new PdfName("Catalog");
    public static final PdfName Pages = new PdfName("Pages");
    public static final PdfName Page = new PdfName("Page");
    public static final PdfName Type = new PdfName("Type");
    public static final PdfName Font = new PdfName("Font");
    public static final PdfName Image = new PdfName("Image");
    public static final PdfName StructElem = new PdfName("StructElem");
    public static final PdfName Attributes = new PdfName("A");

    private final String value;

    public PdfName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int compareTo(PdfName other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PdfName && ((PdfName) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "/" + value;
    }
}

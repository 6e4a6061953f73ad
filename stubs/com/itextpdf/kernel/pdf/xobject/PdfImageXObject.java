/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * an image of a PDF with its encoded bytes.
 */
package com.itextpdf.kernel.pdf.xobject;

public class PdfImageXObject {
    private final byte[] imageBytes;
    private final String extension;

    public PdfImageXObject(byte[] imageBytes, String extension) {
        this.imageBytes = imageBytes;
        this.extension = extension;
    }

    /** The file extension that fits the image data (jpg, png, ...). */
    public String identifyImageFileExtension() {
        return extension;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * an image stored in a PDF: its encoded bytes and the file extension they call for.
 */
package com.itextpdf.kernel.pdf.xobject;

public class PdfImageXObject {
    private final byte[] imageBytes;
    private final String fileExtension;

    public PdfImageXObject(byte[] imageBytes, String fileExtension) {
        this.imageBytes = imageBytes;
        this.fileExtension = fileExtension;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    /** The extension of the encoded image, e.g. "jpg" or "png". */
    public String identifyImageFileExtension() {
        return fileExtension;
    }
}

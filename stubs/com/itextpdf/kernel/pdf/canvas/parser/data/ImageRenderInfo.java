/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * an image met while parsing a page.
 */
package com.itextpdf.kernel.pdf.canvas.parser.data;

import com.itextpdf.kernel.pdf.xobject.PdfImageXObject;

public class ImageRenderInfo implements IEventData {
    private final PdfImageXObject image;

    public ImageRenderInfo(PdfImageXObject image) {
        this.image = image;
    }

    public PdfImageXObject getImage() {
        return image;
    }
}

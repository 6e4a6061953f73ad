/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the event data of an image drawn on a page: the image itself.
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

/*
 * Stand-in for com.solnero.pdfkits (the vendor PDF kit over the native Pdfium library, not served).
 * Pages are written and rendered with Apache PDFBox instead of Pdfium.
 * Receives the pages rendered by PdfiumWraper.renderPage / renderAllPage2.
 */
package com.solnero.pdfkits.pdfiumwraper;

import android.graphics.Bitmap;

public interface PdfiumPagesRenderCallback {
    /** May supply the bitmap to render page {@code pageIndex} into (width x height pixels); null lets the wrapper make one. */
    Bitmap getBitmap(int pageIndex, int width, int height, double scale);

    /** Called once the document is open; true stops before any page is rendered. */
    boolean rendStart(PdfiumDocument document);

    /** One rendered page. */
    boolean rend(int pageIndex, Bitmap page);

    /** Whether to go on with the next page. */
    boolean rendContine();

    /** Called once after the last page. */
    boolean rendEnd();
}

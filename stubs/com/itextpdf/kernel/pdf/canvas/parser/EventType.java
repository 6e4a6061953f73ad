/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the kinds of content events met while parsing a page.
 */
package com.itextpdf.kernel.pdf.canvas.parser;

public enum EventType {
    BEGIN_TEXT,
    RENDER_TEXT,
    END_TEXT,
    RENDER_IMAGE,
    RENDER_PATH,
    CLIP_PATH_CHANGED
}

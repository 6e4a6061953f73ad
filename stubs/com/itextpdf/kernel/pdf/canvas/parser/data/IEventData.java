/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * what a content-stream parser hands its listener with each event.
 */
package com.itextpdf.kernel.pdf.canvas.parser.data;

public interface IEventData {
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the data of one content event met while parsing a page.
 */
package com.itextpdf.kernel.pdf.canvas.parser.data;

public interface IEventData {
}

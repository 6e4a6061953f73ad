/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the attributes of a structure element (a dictionary).
 */
package com.itextpdf.kernel.pdf.tagging;

import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfObjectWrapper;

public class PdfStructureAttributes extends PdfObjectWrapper<PdfDictionary> {

    public PdfStructureAttributes(PdfDictionary attributesDict) {
        super(attributesDict);
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * a PDF dictionary object.
 */
package com.itextpdf.kernel.pdf;

import java.util.LinkedHashMap;
import java.util.Map;

public class PdfDictionary extends PdfObject {

    private final Map<PdfName, PdfObject> map = new LinkedHashMap<>();

    public PdfObject get(PdfName key) {
        return map.get(key);
    }

    public PdfObject put(PdfName key, PdfObject value) {
        return map.put(key, value);
    }

    public int size() {
        return map.size();
    }
}

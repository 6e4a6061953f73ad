/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * a PDF array object (a list of PdfObject).
 */
package com.itextpdf.kernel.pdf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PdfArray extends PdfObject implements Iterable<PdfObject> {

    private final List<PdfObject> list = new ArrayList<>();

    public PdfArray() {
    }

    public int size() {
        return list.size();
    }

    public PdfObject get(int index) {
        return list.get(index);
    }

    public void add(PdfObject object) {
        list.add(object);
    }

    public void add(int index, PdfObject object) {
        list.add(index, object);
    }

    @Override
    public Iterator<PdfObject> iterator() {
        return list.iterator();
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * an element of the structure tree of a tagged PDF, with its parent and kids.
 */
package com.itextpdf.kernel.pdf.tagging;

import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import nodes.StructureNode;

public class PdfStructElem extends PdfObjectWrapper<PdfDictionary> implements StructureNode {

    private final List<StructureNode> kids = new ArrayList<>();
    private StructureNode parent;

    public PdfStructElem(PdfDictionary pdfObject) {
        super(pdfObject);
    }

    @Override
    public StructureNode getParent() {
        return parent;
    }

    @Override
    public List<StructureNode> getKids() {
        return kids;
    }
}

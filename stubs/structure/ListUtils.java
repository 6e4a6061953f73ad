/*
 * Stand-in for iText 7's tag-structure context internals (renamed structure.ListUtils; iText not
 * used here: AGPL): the element currently pointed at, and flushing a structure subtree.
 */
package structure;

import com.itextpdf.kernel.pdf.PdfObjectWrapper;
import com.itextpdf.kernel.pdf.tagging.PdfStructElem;

public class ListUtils {
    private PdfObjectWrapper currentElement;

    public PdfObjectWrapper getCurrentElement() {
        return currentElement;
    }

    /** Flushes elem. */
    public void flushStructTree(PdfStructElem elem) {
        elem.flush();
    }
}

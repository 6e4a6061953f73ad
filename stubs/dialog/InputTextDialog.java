/*
 * Stand-in for iText's LayoutArea (com.itextpdf.layout.layout.LayoutArea, renamed in the app): a
 * page number and the bounds available for layout.
 */
package dialog;

import com.itextpdf.kernel.geom.Rectangle;

public class InputTextDialog {
    public int pageNumber;
    public Rectangle bounds;

    public InputTextDialog(int pageNumber, Rectangle bounds) {
        this.pageNumber = pageNumber;
        this.bounds = bounds;
    }
}

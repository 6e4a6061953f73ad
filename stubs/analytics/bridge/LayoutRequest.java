/*
 * Stand-in for iText's LayoutContext (com.itextpdf.layout.layout.LayoutContext, renamed in the
 * app): the area a renderer is asked to lay out in.
 */
package analytics.bridge;

import dialog.InputTextDialog;

public class LayoutRequest {
    public final InputTextDialog area;

    public LayoutRequest(InputTextDialog area) {
        this.area = area;
    }
}

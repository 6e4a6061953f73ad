/*
 * Stand-in for iText's LayoutResult (com.itextpdf.layout.layout.LayoutResult, renamed in the app):
 * the status of a layout run (1 FULL, 2 PARTIAL, 3 NOTHING) and the area it occupied.
 */
package layout;

import dialog.InputTextDialog;

public class LayoutOutcome {
    public static final int FULL = 1;
    public static final int PARTIAL = 2;
    public static final int NOTHING = 3;

    public int status;
    public InputTextDialog occupiedArea;

    public LayoutOutcome(int status, InputTextDialog occupiedArea) {
        this.status = status;
        this.occupiedArea = occupiedArea;
    }
}

/*
 * Callback interface taking an RCTicketCropActivity through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCTicketCropActivity;

public interface RCTicketCropActivityVisitor {
    void accept(RCTicketCropActivity activity);
}

/*
 * Callback interface taking a TicketCropFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.TicketCropFragment;

public interface TicketCropVisitor {
    void accept(TicketCropFragment fragment);
}

/*
 * Single-method contract that takes one RcTicket3000Fragment to inject into.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RcTicket3000Fragment;

public interface Ticket3000Injector {
    void inject(RcTicket3000Fragment fragment);
}

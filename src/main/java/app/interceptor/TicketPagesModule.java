/*
 * Returns a newly allocated, mutable list of six pages in a fixed order, each pairing a display
 * label with a ticket type and two int values.
 */
package app.interceptor;

import com.zaltevio.recognize.model.bean.RCPages;
import com.zaltevio.recognize.model.bean.RCTicketType;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class TicketPagesModule {
    public static ArrayList<RCPages> getTicketPages(PageParams pageParams) {
        // pageParams is only null-checked, so the list is the same for any non-null argument, and
        // null throws NullPointerException.
        Objects.requireNonNull(pageParams);
        return CollectionsKt.arrayListOf(new RCPages[]{
            new RCPages("身份证", RCTicketType.TICKET_ID_POSITIVE, 2131624484, 2131624483),
            new RCPages("银行卡", RCTicketType.TICKET_BANK_CARD, 2131623951, 2131623950),
            new RCPages("营业执照", RCTicketType.TICKET_BUSINESS_LICENCE, 2131623968, 2131623967),
            new RCPages("护照", RCTicketType.TICKET_PASSPORT, 2131624559, 2131624558),
            new RCPages("驾驶证", RCTicketType.TICKET_DRIVING_LICENCE, 2131623976, 2131623975),
            new RCPages("行驶证 ", RCTicketType.TICKET_VEHICLE_LICENSE, 2131624634, 2131624633)
        });
    }
}

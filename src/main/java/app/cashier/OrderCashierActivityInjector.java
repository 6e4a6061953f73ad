package app.cashier;

import com.zaltevio.recognize.ui.fragment.cashier.OrderCashierActivity;

/** Injects dependencies into {@link OrderCashierActivity}. */
public interface OrderCashierActivityInjector {
    /**
     * Fills the given activity in place; nothing is returned.
     */
    void injectOrderCashierActivity(OrderCashierActivity activity);
}

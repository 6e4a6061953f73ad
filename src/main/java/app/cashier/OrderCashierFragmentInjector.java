/*
 * Cast target for the fragment component when injecting an OrderCashierFragment.
 */
package app.cashier;

import com.zaltevio.recognize.ui.fragment.cashier.OrderCashierFragment;

public interface OrderCashierFragmentInjector {
    void injectOrderCashierFragment(OrderCashierFragment fragment);
}

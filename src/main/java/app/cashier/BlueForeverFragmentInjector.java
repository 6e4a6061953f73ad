/*
 * Cast target for the fragment component when injecting a CashierBlueForeverFragment.
 */
package app.cashier;

import com.zaltevio.recognize.ui.fragment.cashier.CashierBlueForeverFragment;

public interface BlueForeverFragmentInjector {
    void injectBlueForeverFragment(CashierBlueForeverFragment fragment);
}

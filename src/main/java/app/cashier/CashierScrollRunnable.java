/*
 * Runnable that makes a cashier fragment's list view scroll smoothly to position 500; every kind
 * value takes the same action.
 */
package app.cashier;

import com.zaltevio.recognize.ui.fragment.cashier.CashierBlueForeverFragment;

import app.ui.binding.MainContentBinding;

public final class CashierScrollRunnable implements Runnable {
    public final int $kind;
    public final CashierBlueForeverFragment fragment;

    public CashierScrollRunnable(CashierBlueForeverFragment cashierBlueForeverFragment, int kind) {
        this.$kind = kind;
        this.fragment = cashierBlueForeverFragment;
    }

    @Override
    public final void run() {
        // binding is cast to MainContentBinding on every run, so the fragment's binding must be of
        // that type when this executes.
        switch ($kind) {
            case 0:
                ((MainContentBinding) this.fragment.binding).listView.smoothScrollToPosition(500);
                return;
            default:
                ((MainContentBinding) this.fragment.binding).listView.smoothScrollToPosition(500);
                return;
        }
    }
}

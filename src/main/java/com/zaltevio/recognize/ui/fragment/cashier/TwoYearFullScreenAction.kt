package com.zaltevio.recognize.ui.fragment.cashier

import app.cashier.CashierTwoYearFragment

/**
 * Wraps the two-year fragment's isFullScreen as a plain callback.
 */
class TwoYearFullScreenAction(
    private val twoYearFragment: CashierTwoYearFragment,
) : () -> Unit {
    override fun invoke() {
        twoYearFragment.isFullScreen()
    }
}

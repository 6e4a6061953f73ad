/*
 * Callable action that makes the given two-year page run isFullScreen each time it is invoked.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import app.cashier.VipTwoYearFragment

class TwoYearFullScreenAction(
    private val twoYearFragment: VipTwoYearFragment,
) : () -> Unit {
    override fun invoke() {
        twoYearFragment.isFullScreen()
    }
}

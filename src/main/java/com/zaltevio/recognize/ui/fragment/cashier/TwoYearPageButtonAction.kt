/*
 * Sets the shared secondary tracking text to its own fixed label, then starts checkout on the
 * two-year page.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import app.cashier.VipTwoYearFragment
import app.common3.OcrTextConstants

class TwoYearPageButtonAction(
    private val twoYearFragment: VipTwoYearFragment,
) : () -> Unit {
    override fun invoke() {
        OcrTextConstants.secondaryText = "页面内按钮"
        twoYearFragment.startCashier()
    }
}

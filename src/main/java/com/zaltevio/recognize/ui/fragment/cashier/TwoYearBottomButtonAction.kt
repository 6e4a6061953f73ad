/*
 * Sets the shared secondary tracking text to a fixed label, then starts checkout on the given
 * two-year page.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import app.cashier.VipTwoYearFragment
import app.common3.OcrTextConstants

class TwoYearBottomButtonAction(
    private val twoYearFragment: VipTwoYearFragment,
) : () -> Unit {
    override fun invoke() {
        OcrTextConstants.secondaryText = "底部按钮"
        twoYearFragment.startCashier()
    }
}

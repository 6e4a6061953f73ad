/*
 * Sets the shared secondary tracking text to a fixed label, then starts checkout on the given
 * new-user page.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import app.cashier.VipNewUserFragment
import app.common3.OcrTextConstants

class NewUserBottomButtonAction(
    private val newUserFragment: VipNewUserFragment,
) : () -> Unit {
    override fun invoke() {
        OcrTextConstants.secondaryText = "底部按钮"
        newUserFragment.startCashier()
    }
}

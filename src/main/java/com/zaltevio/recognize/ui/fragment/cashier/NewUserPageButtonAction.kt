/*
 * Sets the shared secondary tracking text to its own fixed label, then starts checkout on the
 * new-user page.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import app.cashier.VipNewUserFragment
import app.common3.OcrTextConstants

class NewUserPageButtonAction(
    private val newUserFragment: VipNewUserFragment,
) : () -> Unit {
    override fun invoke() {
        OcrTextConstants.secondaryText = "页面内按钮"
        newUserFragment.startCashier()
    }
}

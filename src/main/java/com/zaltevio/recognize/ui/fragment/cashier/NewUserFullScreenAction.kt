package com.zaltevio.recognize.ui.fragment.cashier

import app.cashier.CashierNewUserFragment

/**
 * Wraps the new-user fragment's isFullScreen as a plain callback.
 */
class NewUserFullScreenAction(
    private val newUserFragment: CashierNewUserFragment,
) : () -> Unit {
    override fun invoke() {
        newUserFragment.isFullScreen()
    }
}

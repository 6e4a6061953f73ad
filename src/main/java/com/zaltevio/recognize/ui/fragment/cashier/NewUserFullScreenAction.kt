/*
 * Callable action that makes the given new-user page run isFullScreen each time it is invoked.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import app.cashier.VipNewUserFragment

class NewUserFullScreenAction(
    private val newUserFragment: VipNewUserFragment,
) : () -> Unit {
    override fun invoke() {
        newUserFragment.isFullScreen()
    }
}

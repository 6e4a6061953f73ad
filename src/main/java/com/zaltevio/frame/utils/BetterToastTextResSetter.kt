/*
 * A displayToast callback that sets the owner's text view from a string resource id.
 */
package com.zaltevio.frame.utils

class BetterToastTextResSetter(private val owner: BetterToast, private val message: Int) : (
) -> Unit {
    override fun invoke() {
        owner.textView.setText(message)
    }
}

/*
 * Wraps an optional callback as a non-null action; invoking it does nothing when no callback was
 * given.
 */
package com.zaltevio.recognize.ui.fragment

class SaveRecordAction(private val call: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        call?.invoke()
    }
}

/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.zaltevio.recognize.ui.fragment

object PagesContentVmNoOp : Function0<Unit> {
    override fun invoke() {
        // no op
    }
}

/*
 * A do-nothing callback for when no real action is set.
 */
package com.zaltevio.recognize.ui.fragment

internal object ContentItemVmNoop: () -> Unit {
    override fun invoke() {
    }
}

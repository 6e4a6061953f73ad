package com.zaltevio.recognize.ui.fragment

/**
 * Directly executes the action when permission is granted
 */
class PermissionGrantedAction(private val action: () -> Unit) : () -> Unit {
    /**
     * Adapts a plain action to serve as the permission callback.
     */
    override fun invoke() {
        action.invoke()
    }
}

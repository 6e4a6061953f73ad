/*
 * Forwards each edit-state change from a SignView to PageAdapter.selectSign, together with the
 * stored page position and sign bean. Image taps and gesture ends do nothing.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCSignBean
import com.zaltevio.recognize.ui.view.sign.SignView

class SignToggleListener(
    val fragment: RCSetSignFragment.PageAdapter,
    val position: Int,
    val bean: RCSignBean
) : SignView.OperationListener {

    override fun onImageTap() {
    }

    override fun onEditChanged(isEditable: Boolean) {
        RCSetSignFragment.PageAdapter.selectSign(fragment, position, bean, isEditable)
    }

    override fun onGestureEnd() {
        // Empty, Do Nothing
    }
}

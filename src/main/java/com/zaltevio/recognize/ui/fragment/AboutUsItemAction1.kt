package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.utils.SecurityUtils
import ui.RCAboutUsFragment

internal class AboutUsItemAction1(
    private val outer: RCAboutUsFragment,
) : Function0<Unit> {
    /**
     * Opens the user agreement from the owning fragment's activity.
     */
    override fun invoke() {
        SecurityUtils.openUserAgreement(outer.baseActivity)
    }
}

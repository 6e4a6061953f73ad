package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.utils.SecurityUtils
import ui.RCAboutUsFragment

internal class AboutUsItemAction2(
    private val outer: RCAboutUsFragment,
) : Function0<Unit> {
    /**
     * Opens the third-party policy from the owning fragment's activity.
     */
    override fun invoke() {
        SecurityUtils.openThirdPartyPolicy(outer.baseActivity)
    }
}

package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.utils.SecurityUtils
import ui.RCAboutUsFragment

internal class AboutUsItemAction4(
    private val outer: RCAboutUsFragment,
) : Function0<Unit> {
    /**
     * Opens the about-app page from the owning fragment's activity.
     */
    override fun invoke() {
        SecurityUtils.openAboutApp(outer.baseActivity)
    }
}

package com.zaltevio.recognize.ui.fragment.home

import app.common3.EventTracker
import app.util.FontUtils

/**
 * Opens the tool manager page and records the click.
 */
class NavigateManagerAction(private val fragment: HomeToolsFragment) : () -> Unit {
    /**
     * Request code 1000 makes onActivityResult in HomeToolsFragment reload the recommended tools
     * when the manager returns RESULT_OK.
     */
    override fun invoke() {
        FontUtils.navigateToFragment("/app/MANAGER_TOOLS")
            .navigation(fragment.baseActivity, 1000)
        EventTracker.trackClick("工具箱", name = "管理工具")
    }
}

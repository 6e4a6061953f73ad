package com.zaltevio.recognize.ui.fragment

import app.scan.RouteNavigator
import app.ui.hilt.OcrTypeDispatchFragment

class TutorialNavigation(private val fragment: OcrTypeDispatchFragment) : () -> Unit {

    /**
     * The host activity is passed both as the navigation context and as the final argument.
     */
    override fun invoke() {
        val activity = fragment.baseActivity
        RouteNavigator.navigate(activity, "context", "/app/tutorial", activity)
    }
}

/*
 * Sends the user to the "/app/main" route through the fragment's activity whenever this callback
 * runs.
 */
package com.zaltevio.recognize.ui.fragment

import app.scan.RouteNavigator

/**
 * Navigates back to the main page.
 */
class BackToHomeAction(private val fragment: MultipleImageOcrFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.baseActivity
        RouteNavigator.navigate(activity, "context", "/app/main", activity)
    }
}

/*
 * Sends the user back to the main route, passing the fragment's base activity both as the source
 * and as an extra argument.
 */
package com.zaltevio.recognize.ui.fragment

import app.scan.RouteNavigator

class ToHomeAction(private val fragment: OCRResultPreViewFragment) : () -> Unit {

    override fun invoke() {
        val activity = fragment.baseActivity
        RouteNavigator.navigate(activity, "context", "/app/main", activity)
    }
}

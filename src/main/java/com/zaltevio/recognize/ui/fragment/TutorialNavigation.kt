/*
 * When invoked, opens the tutorial screen by routing the tutorial path through the fragment's host
 * activity.
 */
package com.zaltevio.recognize.ui.fragment

import app.ui.hilt.OcrTypeDispatchFragment

class TutorialNavigation(private val fragment: OcrTypeDispatchFragment) : () -> Unit {

    override fun invoke() {
        val activity = fragment.baseActivity
        app.util.FontUtils.navigateToFragment("/app/tutorial").navigation(activity)
    }
}

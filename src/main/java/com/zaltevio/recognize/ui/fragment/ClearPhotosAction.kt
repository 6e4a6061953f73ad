/*
 * Wraps the helper's photo-clearing call as a no-argument callback object.
 */
package com.zaltevio.recognize.ui.fragment

internal class ClearPhotosAction(
    private val helper: PageHelper
) : Function0<Unit> {
    override fun invoke() {
        helper.clearPhotos()
    }
}

/*
 * Navigates to the multiple-image preview page, passing recordBean.asLite() as "record" and the
 * tapped position as "index"; recordBean must be non-null.
 */
package com.zaltevio.recognize.ui.fragment

import route.navigateToFragment
internal class OpenPreviewAction(private val owner: MultipleImageOcrFragment, private val dataPosition: Int) : () -> Unit {
    override fun invoke() {
        navigateToFragment("/app/MultipleImagePreview")
            .withParcelable("record", owner.recordBean!!.asLite())
            .withInt("index", dataPosition)
            .navigation(owner.baseActivity)
    }

}

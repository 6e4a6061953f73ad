/*
 * Maps a loading flag to showing or dismissing the fragment's second progress indicator.
 */
package com.zaltevio.recognize.ui.fragment

internal class LoadingHandler(private val owner: MultipleImageOcrFragment) :
    (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        if (b) owner.showProgress2()
        else owner.dismissProgress2()
    }

}

/*
 * Sets the spacer's height when the water-style dialog is shown or hidden, so the spacer takes up
 * the dialog height that the content layout does not cover.
 */
package com.zaltevio.recognize.ui.fragment

internal class WaterStyleHeightUpdater(
    private val fragment: MainFunctionFragment
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        val spacerParams = fragment.mDataBinding.spacer.layoutParams
        if (visible) {
            // This reads the last measured height, which is 0 if the content has not been laid out
            // yet.
            val contentHeight = fragment.mDataBinding.contentLayout.measuredHeight
            // The spacer fills whatever the dialog height leaves above the content, never below zero
            val spacerHeight = fragment.waterStyleDialogHeight.value - contentHeight
            // For example, a 600 px dialog with 450 px content gives a 150 px spacer, while 700 px
            // content gives 0.
            if (spacerHeight < 0) {
                spacerParams.height = 0
            } else {
                spacerParams.height = spacerHeight
            }
        } else {
            spacerParams.height = 0
        }
        // The params must be assigned back for the view to lay out again with the new height.
        fragment.mDataBinding.spacer.layoutParams = spacerParams
    }
}

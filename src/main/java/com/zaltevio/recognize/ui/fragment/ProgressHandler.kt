/*
 * Forwards each export progress value to the popup held in exportProgressPop.
 */
package com.zaltevio.recognize.ui.fragment

internal class ProgressHandler(private val owner: MultipleImageOcrFragment) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        owner.exportProgressPop.value
            .updateProgress(progress)
    }
}

/*
 * Copies each progress value into the card's bar and writes it, with a percent sign, to the third
 * label.
 */
package com.zaltevio.recognize.ui.fragment

import app.ui.binding.ProgressCardBinding

private class ProgressUpdater(private val binding: ProgressCardBinding) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        binding.apply {
            progressBar.progress = progress
            thirdLabel.text = "$progress%"
        }
    }
}

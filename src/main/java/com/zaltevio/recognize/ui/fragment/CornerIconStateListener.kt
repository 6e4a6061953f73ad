/*
 * Toggle callback that changes the corner icon and the hint text together, so the two views always
 * show the same state.
 */
package com.zaltevio.recognize.ui.fragment

import app.ui.binding.CropPageBinding3
import com.zaltevio.recognize.R

/**
 * Switches the corner icon and the hint text with the toggle state.
 */
class CornerIconStateListener(private val binding: CropPageBinding3) : (Boolean) -> Unit {
    override fun invoke(isBlur: Boolean) {
        // Each branch sets both views, so repeating a state only reapplies the same resources.
        if (isBlur) {
            binding.cornerIcon.setImageResource(R.drawable.selecr_left_top333)
            binding.hintText.setText(R.string.str_front_boarder_hide_btn)
        } else {
            binding.cornerIcon.setImageResource(R.drawable.refresh)
            binding.hintText.setText(R.string.str_back_boarder_hide_btn)
        }
    }
}

/*
 * Reconfigures the two numeric inputs of a login-form binding when a toggle tab is chosen. The
 * left tab uses the fragment's Px limits and its left width and height; every other tab uses the
 * Mm limits and the right values. Each branch replaces the input filters first, then the hints and
 * labels, and writes the text last, so the restored text goes through the new filters. A size
 * stored as 0 on the fragment comes back as empty text, which leaves the hint visible.
 */
package com.zaltevio.recognize.ui.fragment.identification

import android.text.InputFilter
import app.ui.binding.LoginFormBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.view.CustomToggleButton.Tab
import app.common3.NumberRangeInputFilter
import app.hilt.fragment.IdPhotoSpecFragment

internal class CustomSpecFragmentTabLambda(
    private val binding: LoginFormBinding,
    private val fragment: IdPhotoSpecFragment,
) : Function1<Tab, Unit> {
    override fun invoke(tab: Tab) {
        // Only Tab.LEFT takes this branch; any other Tab value falls through to the Mm branch.
        if (tab == Tab.LEFT) {
            // Replacing the filters array drops any filters set on the field before. Both inputs
            // get the range 1 to maxWidthPx.
            binding.passwordInput.filters =
                arrayOf<InputFilter>(
                    NumberRangeInputFilter(
                        1,
                        fragment.maxWidthPx,
                    ),
                )
            binding.codeInput.filters =
                arrayOf<InputFilter>(
                    NumberRangeInputFilter(
                        1,
                        fragment.maxWidthPx,
                    ),
                )
            // length_hint is formatted with two arguments, the minimum and then the maximum, so
            // the hint shows both bounds.
            binding.passwordInput.hint =
                fragment.getString(
                    R.string.length_hint,
                    fragment.minWidthPx,
                    fragment.maxWidthPx,
                )
            binding.codeInput.hint =
                fragment.getString(
                    R.string.length_hint,
                    fragment.minWidthPx,
                    fragment.maxWidthPx,
                )
            binding.registerLink.setText(R.string.txt_width)
            binding.loginButton.setText(R.string.txt_get_spec)
            // A width of 0 means no value, so the field is cleared instead of showing 0. For
            // example, a leftWidth of 295 shows "295".
            binding.passwordInput.setText(
                if (fragment.leftWidth == 0) {
                    ""
                } else {
                    fragment.leftWidth.toString()
                },
            )
            binding.codeInput.setText(
                if (fragment.leftHeight != 0) {
                    fragment.leftHeight.toString()
                } else {
                    ""
                },
            )
        } else {
            // Mirrors the Px branch step for step, but reads the Mm limits and the separate
            // right-side fields.
            binding.passwordInput.filters =
                arrayOf<InputFilter>(
                    NumberRangeInputFilter(
                        1,
                        fragment.maxWidthMm,
                    ),
                )
            binding.codeInput.filters =
                arrayOf<InputFilter>(
                    NumberRangeInputFilter(
                        1,
                        fragment.maxWidthMm,
                    ),
                )
            binding.passwordInput.hint =
                fragment.getString(
                    R.string.length_hint,
                    fragment.minWidthMm,
                    fragment.maxWidthMm,
                )
            binding.codeInput.hint =
                fragment.getString(
                    R.string.length_hint,
                    fragment.minWidthMm,
                    fragment.maxWidthMm,
                )
            binding.registerLink.setText(R.string.txt_height)
            binding.loginButton.setText(R.string.txt_get_spec1)
            // rightWidth and rightHeight are kept apart from the left values, so each tab shows
            // its own stored size.
            binding.passwordInput.setText(
                if (fragment.rightWidth == 0) "" else fragment.rightWidth.toString(),
            )
            binding.codeInput.setText(
                if (fragment.rightHeight != 0) {
                    fragment.rightHeight.toString()
                } else {
                    ""
                },
            )
        }
    }
}

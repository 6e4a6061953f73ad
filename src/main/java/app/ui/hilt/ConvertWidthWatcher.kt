/*
 * Keeps the height field in step with the typed width so the image's aspect ratio is kept. It acts
 * only while the fragment's isWidthUpdating is true, and shares the fragment's isAttached flag
 * with the height watcher: the flag is set before this watcher writes the height field, and a
 * watcher that fires while it is set only clears it, so the pair do not rewrite each other
 * endlessly.
 */
package app.ui.hilt

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import kotlin.math.roundToInt
import app.ui.binding.InputFormBinding
import com.zaltevio.recognize.ui.fragment.SingleImageConvertFragment

class ConvertWidthWatcher(
    private val fragment: SingleImageConvertFragment,
    private val binding: InputFormBinding
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        if (!fragment.isWidthUpdating) {
            return
        }
        if (fragment.isAttached) {
            fragment.isAttached = false
        } else {
            fragment.isAttached = true
            if (TextUtils.isEmpty(charSequence)) {
                // Clearing the width clears the height; the flag stays set until the watcher woken
                // by that write clears it.
                binding.firstInput.setText(null)
            } else {
                // toIntOrNull gives null on non-digit or too-long input; the height is then left as is.
                val w = charSequence.toString().toIntOrNull() ?: run {
                    // No write follows, so the flag must be reset here or the next real edit would
                    // be swallowed.
                    fragment.isAttached = false
                    return
                }
                // Example: a 4000×3000 image with a typed width of 800 gives 800 × 3000 / 4000 =
                // 600.0, written as 600.
                val scale = 1f * w * fragment.viewModel.imageHeight / fragment.viewModel.imageWidth
                val hh = scale.roundToInt()
                binding.firstInput.setText(hh.toString())
                SingleImageConvertFragment.checkScaleOption(fragment, w)
            }
        }
    }
}

/*
 * Keeps the width field in step with the typed height so the image's aspect ratio is kept. Nothing
 * happens unless the fragment's isWidthUpdating is true. The fragment's isAttached flag guards
 * against echo: this watcher sets it before writing the other field, and a watcher that fires
 * while it is set only clears it and returns, so programmatic writes do not bounce back and forth.
 */
package app.ui.hilt

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import kotlin.math.roundToInt
import app.ui.binding.InputFormBinding
import com.zaltevio.recognize.ui.fragment.SingleImageConvertFragment

class ConvertHeightWatcher(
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
            // An emptied height empties the width too; the flag stays set so the watcher woken by
            // that write clears it.
            if (TextUtils.isEmpty(charSequence)) {
                binding.thirdInput.setText(null)
            } else {
                // toIntOrNull gives null on non-digit or too-long input; the width is then left as is.
                val h = charSequence.toString().toIntOrNull() ?: run {
                    // Nothing is written, so no other watcher will clear the flag; it is reset
                    // here.
                    fragment.isAttached = false
                    return
                }
                // Example: a 4000×3000 image with a typed height of 600 gives 600 × 4000 / 3000 =
                // 800.0, written as 800.
                val scale = 1f * h * fragment.viewModel.imageWidth / fragment.viewModel.imageHeight
                val ww = scale.roundToInt()
                binding.thirdInput.setText(ww.toString())
                // The width, not the typed height, is passed on, matching what the width watcher
                // passes.
                SingleImageConvertFragment.checkScaleOption(fragment, ww)
            }
        }
    }
}

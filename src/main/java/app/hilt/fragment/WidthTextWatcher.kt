/*
 * After each edit of the width field, shows the clear icon only while there is text and writes the
 * number into the fragment's pixel or millimetre width, chosen by the toggle's current tab, then
 * refreshes the submit state.
 */
package app.hilt.fragment

import android.text.Editable
import android.text.TextWatcher
import com.zaltevio.recognize.ui.view.CustomToggleButton
import app.ui.binding.LoginFormBinding
import app.ext.setVisibleOrGone
class WidthTextWatcher (
    val binding: LoginFormBinding,
    val owner: IdPhotoSpecFragment,
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        val data = p0.toString()
        binding.ivWDelete.setVisibleOrGone(data.isNotEmpty())
        // Only the active tab's width changes; the other tab's width keeps its last value.
        if (binding.rememberToggle.currentTab == CustomToggleButton.Tab.LEFT) {
            owner.leftWidth = if (data.isNotEmpty()) data.toInt() else 0
        } else {
            owner.rightWidth = if (data.isNotEmpty()) data.toInt() else 0
        }
        owner.updateSubmitState()
    }

}

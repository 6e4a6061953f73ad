/*
 * Text watcher that enables the form's subtitle text and selects its action text only while the
 * watched field holds text.
 */
package app.ui.hilt

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.ui.binding.LoginFormBinding2

class InputEnableWatcher(
    val binding: LoginFormBinding2
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not used
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" and so counts as non-empty.
        val isNotBlank = !TextUtils.isEmpty(s.toString())
        binding.subtitleText.isEnabled = isNotBlank
        binding.actionText.isSelected = isNotBlank
    }
}

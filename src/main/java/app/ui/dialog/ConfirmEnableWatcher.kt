package app.ui.dialog

import android.text.Editable
import android.text.TextWatcher

/**
 * Same rule as FolderNameWatcher, for RenameRecordPopup: blank or whitespace-only text disables
 * confirm and dims it to 0.6.
 */
class ConfirmEnableWatcher(val host:RenameRecordPopup): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().trim().isEmpty()) {
            host.binding.labelThree.isEnabled = false
            host.binding.labelThree.alpha = 0.6f
        } else {
            host.binding.labelThree.isEnabled = true
            host.binding.labelThree.alpha = 1.0f
        }
    }
}

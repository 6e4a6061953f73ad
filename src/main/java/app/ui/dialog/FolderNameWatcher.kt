/*
 * Keeps CreateFolderDialog's labelThree enabled at full alpha only while the input contains a
 * non-whitespace character; otherwise labelThree is disabled and dimmed to 0.6.
 */
package app.ui.dialog

import android.text.Editable
import android.text.TextWatcher

class FolderNameWatcher(val dialog: CreateFolderDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Trimming means "   " disables the label while " a " enables it.
        if (s.toString().trim().isEmpty()) {
            dialog.binding.labelThree.isEnabled = false
            dialog.binding.labelThree.alpha = 0.6f
        } else {
            dialog.binding.labelThree.isEnabled = true
            dialog.binding.labelThree.alpha = 1.0f
        }
    }

}

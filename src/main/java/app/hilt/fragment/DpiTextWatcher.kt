/*
 * Keeps the DPI field's clear icon and the owning fragment's dpi in step with the text after each
 * edit, then has the fragment recompute whether it can submit.
 */
package app.hilt.fragment

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.LoginFormBinding
import app.ext.setVisibleOrGone
class DpiTextWatcher (
    val binding2: LoginFormBinding,
    val owner: IdPhotoSpecFragment,
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        val data = p0.toString()
        binding2.ivDpiDelete.setVisibleOrGone(data.isNotEmpty())
        // Empty text, as left by the clear icon, stores 0.
        owner.dpi = if (data.isNotEmpty()) data.toInt() else 0
        owner.updateSubmitState()
    }
}

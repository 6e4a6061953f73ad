/*
 * Asks for a password and compares the trimmed input with the expected password given at
 * construction. Only an exact match calls onConfirm with the input and then closes the dialog. An
 * empty or wrong entry instead shows an error on hintView. Each edit hides that error again and
 * shows the clear icon only while the input has non-blank text.
 */
package com.zaltevio.recognize.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.dialog.BaseBindingDialog
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ui.binding.EditTextBinding3
import com.zaltevio.recognize.R

class InputPasswordDialog(val password: String) : BaseBindingDialog<EditTextBinding3>(R.layout.dialog_edit_text_3) {

    /**
     * Set this before the user confirms; while it is null, a correct password just closes the
     * dialog.
     */
    var onConfirm: ((String) -> Unit)? = null

    companion object{
        /**
         * Shows the message on the error line (hintView), making it visible.
         */
        fun EditTextBinding3.showError(msg:String){
            hintView.setVisibleOrGone(true)
            hintView.text = msg
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            inputView.addTextChangedListener(object : TextWatcher {
                @SuppressLint("UseCompatLoadingForDrawables")
                override fun afterTextChanged(s: Editable) {
                    // INVISIBLE rather than gone keeps the error line's space, so the layout
                    // doesn't shift while typing.
                    hintView.visibility = View.INVISIBLE
                    // For example, input of "  " trims to empty and hides the clear icon.
                    iconView.setVisibleOrGone(!TextUtils.isEmpty(s.trim().toString()))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {}
            })

            // The label acts as cancel and closes without calling onConfirm.
            labelView.setOnSingleClick {
                dismissDialog(true)
            }

            actionView.setOnSingleClick {
                // Input is trimmed first, so " abc " matches an expected password "abc".
                val pwd = inputView.text.toString().trim()
                if (TextUtils.isEmpty(pwd)) {
                    showError("密码不能为空")
                    return@setOnSingleClick
                }
                if (TextUtils.equals(pwd,password)) {
                    onConfirm?.invoke(pwd)
                    dismissDialog(true)
                } else {
                    showError("密码错误")
                }
            }

            // Clearing the text fires the watcher, which then hides the icon and the error.
            iconView.setOnSingleClick {
                inputView.setText(null)
            }
        }
    }


}

/*
 * Collects a password in a dialog. A text watcher on the input hides the error hint and shows the
 * clear icon only while the trimmed text is non-empty. The action button trims the input and shows
 * the hint when nothing is left; otherwise it hides the keyboard, dismisses the dialog and hands
 * the trimmed password to onConfirm. The label view closes the dialog without calling back.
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
import app.util2.CoreUtil
import com.zaltevio.recognize.R

class InputPwdDialog : BaseBindingDialog<EditTextBinding3>(R.layout.dialog_edit_text_3) {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Set by the caller before the user confirms; it receives the trimmed text, so "  abc "
     * arrives as "abc", and if it is null, confirming only closes the dialog.
     */
    @JvmField
    var onConfirm: ((pwd: String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.run {
            // The watcher is given the same binding, so it can switch the hint and clear icon on
            // every edit.
            inputView.addTextChangedListener(
                PwdTextWatcher(
                    binding = this
                )
            )
            labelView.setOnSingleClick {
                CoreUtil.hideSoftInput(inputView)
                dismissDialog(true)
            }
            actionView.setOnSingleClick {
                val pwd = inputView.text.toString().trim()
                // Whitespace-only input trims to empty and is rejected like an empty field.
                if (TextUtils.isEmpty(pwd)) {
                    dataBinding.hintView.run {
                        setVisibleOrGone(true)
                        text = "密码不能为空"
                    }
                    return@setOnSingleClick
                }
                CoreUtil.hideSoftInput(inputView)
                dismissDialog(true)
                // Runs after the dialog is dismissed, so the callback never sees the dialog open.
                onConfirm?.invoke(pwd)
            }
            iconView.setOnSingleClick {
                // Clearing the text fires afterTextChanged, which hides the clear icon and the
                // hint again.
                inputView.setText(null)
            }
        }
    }

    class PwdTextWatcher(private val binding: EditTextBinding3) : TextWatcher {

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun afterTextChanged(s: Editable) {
            binding.run {
                // INVISIBLE keeps the hint's space in the layout, so typing does not shift the
                // views below it.
                hintView.visibility = View.INVISIBLE
                iconView.setVisibleOrGone(!TextUtils.isEmpty(s.toString().trim()))
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
}

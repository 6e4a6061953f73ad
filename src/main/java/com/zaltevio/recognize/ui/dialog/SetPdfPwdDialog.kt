/*
 * Asks for a PDF password twice and passes it to doOnPwdSet only when both fields are non-empty
 * after trimming, are equal and match the allowed pattern. inputSecond holds the password and
 * inputFirst holds the confirmation. Each field has a watcher that hides the error line and shows
 * that field's clear icon once it holds non-blank text. A failed check writes a message into
 * textAction through showError and leaves the dialog open, while textLabelOne dismisses without
 * calling back.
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
import app.ui.binding.EditTextBinding
import com.zaltevio.recognize.R

class SetPdfPwdDialog : BaseBindingDialog<EditTextBinding>(R.layout.dialog_set_pdf_pwd) {

    /**
     * Receives the trimmed password just before a successful confirm dismisses the dialog.
     */
    var doOnPwdSet: ((String) -> Unit)? = null

    class ConfirmPwdWatcher(private val binding: EditTextBinding) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun afterTextChanged(s: Editable) {
            // Any edit clears a shown error, whichever check produced it.
            binding.textAction.visibility = View.INVISIBLE
            // Whitespace-only input counts as empty, so "   " keeps the clear icon hidden.
            binding.iconFirst.setVisibleOrGone(!TextUtils.isEmpty(s.trim().toString()))
        }
    }

    class PwdWatcher(private val binding: EditTextBinding) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun afterTextChanged(s: Editable) {
            binding.textAction.visibility = View.INVISIBLE
            binding.iconSecond.setVisibleOrGone(!TextUtils.isEmpty(s.trim().toString()))
        }
    }

    override fun shouldCancel(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.apply {
            inputFirst.addTextChangedListener(ConfirmPwdWatcher(this))
            inputSecond.addTextChangedListener(PwdWatcher(this))

            textLabelOne.setOnSingleClick {
                dismissDialog(true)
            }

            textLabelTwo.setOnSingleClick {
                val firstSet = inputSecond.text.toString().trim()
                val confirm = inputFirst.text.toString().trim()
                // The checks run in this order, so when both fields are empty only the
                // empty-password message shows.
                if (TextUtils.isEmpty(firstSet)) {
                    showError("密码不能为空")
                    return@setOnSingleClick
                }
                if (TextUtils.isEmpty(confirm)) {
                    showError("确认密码不能为空")
                    return@setOnSingleClick
                }
                if (TextUtils.equals(firstSet, confirm)) {
                    // Allows 6 to 16 characters drawn from letters, digits and the listed symbols.
                    // The compared values are already trimmed, so leading and trailing spaces
                    // never count.
                    if (firstSet.matches(Regex("[0-9a-zA-Z\\-_=\\[\\]~!@#$%^*()+]{6,16}")))  { //6-16
                        doOnPwdSet?.invoke(firstSet)
                        dismissDialog(true)
                    } else {
                        // Every pattern failure lands here. For example, "abc" has length 3 and
                        // gets the too-short message, while "ab cde" has 6 characters with a space
                        // inside and gets the illegal-character message.
                        if (firstSet.length < 6) {
                            showError("密码至少6位")
                        } else {
                            showError("密码含有非法字符")
                        }
                    }
                } else {
                    showError("两次输入的密码不一致")
                }
            }

            iconSecond.setOnSingleClick {
                inputSecond.setText(null)
            }

            iconFirst.setOnSingleClick {
                inputFirst.setText(null)
            }
        }
    }


    private fun showError(msg: String) {
        dataBinding.textAction.setVisibleOrGone(true)
        dataBinding.textAction.text = msg
    }

}

/*
 * Shows a privacy notice whose two bracketed titles are coloured and clickable. Each title's range
 * is found by searching the fixed text, and a colour span plus a click span is laid over it. The
 * left card dismisses the dialog and then calls onAgree; the right card only dismisses it.
 */
package com.zaltevio.recognize.ui.dialog

import adapter.bindClick
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import app.dialog.BaseDialog
import app.ui.binding.RoundRectBinding4
import app.ui.dialog.AgreementSpan
import app.ui.dialog.PrivacySpan
import com.zaltevio.recognize.R

class LoginPrivacyDialog(context: Context, onAgree: () -> Unit) :
    BaseDialog<RoundRectBinding4>(
        context,
        LayoutInflater.from(context).inflate(R.layout.dialog_login_privacy, null),
        true
    ) {

    init {
        val content =
            "掌上识别王APP非常重视用户隐私的保护，请阅读并同意了解本产品的《用户协议》和《隐私政策》，我们会竭诚保护您的权益。"
        val spanned = SpannableString(content)
        // 添加《用户协议》部分的样式和点击事件
        val callStart = content.indexOf("《用户协议》")
        // End is exclusive: the bracketed title is 6 characters long, so a title found at index n
        // spans n to n + 6.
        val callEnd = callStart + "《用户协议》".length
        spanned.setSpan(
            ForegroundColorSpan(Color.parseColor("#0F77FE")),
            callStart, callEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The colour span and the click span share the same range, so the tinted text is the text
        // that reacts to taps.
        spanned.setSpan(
            AgreementSpan(),
            callStart, callEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 添加《隐私政策》部分的样式和点击事件
        val smsStart = content.indexOf("《隐私政策》")
        val smsEnd = smsStart + "《隐私政策》".length
        spanned.setSpan(
            ForegroundColorSpan(Color.parseColor("#0F77FE")),
            smsStart, smsEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanned.setSpan(
            PrivacySpan(),
            smsStart, smsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置TextView的文本内容和点击监听
        mDataBinding.run {
            // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so
            // the titles would not respond.
            valueText.movementMethod = LinkMovementMethod.getInstance()
            valueText.text = spanned
            rightCard.bindClick {
                dismiss()
            }
            leftCard.bindClick {
                dismiss()
                // onAgree runs only after the dialog has been dismissed.
                onAgree()
            }
        }
    }
}

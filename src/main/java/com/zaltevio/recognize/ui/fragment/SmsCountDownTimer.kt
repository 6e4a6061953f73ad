/*
 * Counts down the SMS resend wait in one-second ticks, showing whole seconds left on the send-code
 * text and keeping it disabled until onFinish enables it again.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.CountDownTimer

/**
 * 类描述: 验证码倒计时
 */
class SmsCountDownTimer(private val fragment: RCPhoneLoginFragment, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished / 1000).toInt()
        fragment.binding.titleText.isEnabled = false
        fragment.binding.titleText.text = "重新发送(" + seconds + "s)"
    }

    override fun onFinish() {
        fragment.binding.titleText.isEnabled = true
        fragment.binding.titleText.setText(2131821038)
    }

}

/*
 * Consent dialog whose policy text carries two clickable links and whose two choices run
 * caller-supplied callbacks. Agreeing goes through onAction, which closes the dialog and then runs
 * agreeCallback. Disagreeing needs two clicks within two seconds before the dialog closes and
 * disagreeCallback runs. The binding's callback is this dialog, and the agree button is routed
 * through ClickDispatcher.
 */
package app.ui.dialog

import ui2.ClickDispatcher
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.dialog.BaseBindingDialog
import app.ui.binding.PrivacyDialogBinding
import android.widget.Toast
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zaltevio.recognize.R
import com.zaltevio.recognize.utils.SecurityUtils

class PrivacyDialog : BaseBindingDialog<PrivacyDialogBinding>(R.layout.privacy_dialog), ActionCallback {
    /**
     * Starts at 0, so the first disagree click is always more than 2000 ms after it and shows the
     * toast.
     */
    var startTime = 0L
    var agreeCallback:(()->Unit)? = null
    var disagreeCallback:(()->Unit)? = null

    override fun onAction() {
        dismissDialog(true)
        agreeCallback?.invoke()
    }

    fun onDisagreeClick(view: View) {
        // Example: a click at t=10000 shows the toast and records 10000; a click at t=11500 (1500
        // ms later) closes the dialog, while one at t=12500 would show the toast again.
        if (System.currentTimeMillis() - startTime > 2000) {
            // The toast tells the user to tap twice in a row to exit the app.
            Toast.makeText(activity, "连续点击两次退出应用", Toast.LENGTH_SHORT).show()
            startTime = System.currentTimeMillis()
        } else {
            dismissDialog(true)
            disagreeCallback?.invoke()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
        binding.agreeButton.setOnClickListener(ClickDispatcher(this))

        val privacyScope = SpannableString("确保您的权益得到充分的保障，在您使用本产品之前，请您仔细阅读并充分了解本产品的《用户协议》和《隐私政策》，点击“同意”表示您已经完全清楚并接受我们的条款。")
        // The offsets are fixed against this exact string, so editing the text moves every span.
        // Each colour range, 39–45 and 46–52, covers one character more on each side than its
        // clickable range, 40–44 and 47–51.
        privacyScope.setSpan(ForegroundColorSpan(Color.parseColor("#1496D9")),39,45,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        privacyScope.setSpan(ForegroundColorSpan(Color.parseColor("#1496D9")),46,52,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        privacyScope.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                SecurityUtils.userAgreementUrl(widget.context)
            }
        },40,44,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyScope.setSpan(PrivacyPolicySpan(),47,51,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpans.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        binding.policyText.text = privacyScope
    }

    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            SecurityUtils.thirdYsUrl(widget.context)
        }
    }
}

/*
 * Shows a countdown offer dialog that closes itself after three minutes or when either button is
 * tapped. The timer is created with the instance, started in onViewCreated and cancelled in
 * onDestroy, and it writes hours, minutes and seconds into three text views on each tick. Tapping
 * the get button records analytics, writes the entrance into the shared OcrTextConstants fields,
 * opens a route in the host activity and then dismisses. The get button pulses in size for as long
 * as the view lives.
 */
package com.zaltevio.recognize.ui.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.dialog.BaseBindingDialog
import app.ext.setOnSingleClick
import app.ui.binding.ToolbarBinding
import app.ui.dialog.AnimatorHelper
import app.util.FontUtils
import com.zaltevio.recognize.R
import com.zaltevio.recognize.utils.DateUtils

class DiscountDialog : BaseBindingDialog<ToolbarBinding>(R.layout.dialog_discount) {

    override fun getDialogWidth(): Int {
        // The width comes from a dimension resource, so it follows the resource qualifiers rather
        // than the screen size.
        return resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q979)
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    /**
     * Held so onDestroy can stop the repeating pulse that starts in onViewCreated.
     */
    private var payAnimator: ObjectAnimator? = null

    /**
     * Runs for 180000 ms, which is three minutes, and ticks every 100 ms; when it reaches zero,
     * onFinish closes the dialog.
     */
    var countDownTimer: CountDownTimer = object : CountDownTimer(180000L, 100L) {
        override fun onTick(millisUntilFinished: Long) {
            val view: ToolbarBinding = dataBinding
            val format = DateUtils.instance.formatDuration(millisUntilFinished)
            // An empty formatted string leaves the previous digits on screen.
            if (TextUtils.isEmpty(format)) return
            val formats = format.split(":")
            // Any value that does not split into exactly three parts is skipped, so "00:02:59"
            // fills the three views with "00", "02" and "59".
            if (formats.size == 3) {
                view.let {
                    it.tvHour.text = formats[0]
                    it.tvMinute.text = formats[1]
                    it.tvSecond.text = formats[2]
                }
            }
        }

        override fun onFinish() {
            dismissDialog(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onTick from writing to the binding after the view is destroyed.
        countDownTimer.cancel()
        payAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.instance.trackView(aName = "新人专享100元弹窗")
        countDownTimer.start()
        dataBinding.btnGet.setOnSingleClick {
            EventTracker.instance.trackClick("新人专享100元弹窗", name = "立即领取")
            activity?.let { it1 ->
                // the entrance is the page names joined with "-"
                val paths = listOf("新人专享100元弹窗")
                val sb = StringBuilder()
                for (path in paths) {
                    sb.append(path).append("-")
                }
                // With the single entry, "新人专享100元弹窗-" loses its trailing dash and becomes just
                // the page name.
                val entrance = sb.toString().substring(0, sb.length - 1)
                OcrTextConstants.entrance = entrance
                // The sub-entrance is cleared so a value left from an earlier entry point is not
                // carried into this one.
                OcrTextConstants.subEntrance = ""
                if (!TextUtils.isEmpty(OcrTextConstants.entrance)) {
                    EventTracker.instance.trackCashier("页面收银台", OcrTextConstants.entrance, OcrTextConstants.entranceSource)
                }
                FontUtils.navigateToFragment("/app/vipBlueForever")
                    .withBoolean("showUpgrade", false)
                    .withBoolean("showdialog", true)
                    .navigation(it1)
            }
            // This runs even when there is no activity, so the dialog still closes without
            // navigating.
            dismissDialog(true)
        }
        dataBinding.btnClose.setOnSingleClick {
            dismissDialog(true)
        }
        // Each axis goes from full size to 80% and back, so the button shrinks and regrows once
        // per cycle.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
        AnimatorHelper.startAnimator(
            ObjectAnimator.ofPropertyValuesHolder(dataBinding.btnGet, scaleX, scaleY).also { payAnimator = it },
            "ofPropertyValuesHolder(view, scaleX, scaleY)", 1000L, ValueAnimator.INFINITE, 100L
        )
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}

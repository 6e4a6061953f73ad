/*
 * Shows a retention payment offer for a package from ForeverPkgProvider, lets the user switch
 * between two pay ways, and closes itself after a three-minute countdown. The pay-way choice lives
 * in an activity-scoped PayWayViewModel. onNext and onFinish2 write to it, the observer set up in
 * onViewCreated mirrors it onto the two icons, and onPrevious reads it back for the callback.
 * onViewCreated must run before onPrevious, because it seeds the view model with the constructor's
 * pay way and lowers the package price that the callback receives. The timer and the pulsing
 * animation start in onViewCreated and are cancelled in onDestroy.
 */
package com.zaltevio.recognize.ui.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.channel.isVivoDevice
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.dialog.BaseBindingDialog
import app.ext.setVisibleOrGone
import app.ext.setVisibleOrInvisible
import app.settings.SettingsStore
import app.ui.binding.PanelBinding
import app.ui.dialog.AnimatorHelper
import app.ui.dialog.PayCallback
import app.ui.dialog.PayWayViewModel
import app.ui.dialog.StepNavigator
import com.hd.rectificationlib.R
import com.zaltevio.recognize.model.bean.ForeverPkgProvider
import com.zaltevio.recognize.model.bean.RCPayWay
import com.zaltevio.recognize.utils.DateUtils

class RetainDialog(private val payWay: RCPayWay ) : BaseBindingDialog<PanelBinding>(layoutId = R.layout.dialog_panel), StepNavigator {

    val vipPackage by lazy { ForeverPkgProvider.get() }
    val viewModel by activityViewModels<PayWayViewModel>()

    var callback: PayCallback? = null

    private var payAnimator: ObjectAnimator? = null

    override fun shouldCancel(): Boolean = false

    override fun onPrevious() {
        // The non-null assertion relies on onViewCreated having already seeded the view model. The
        // package handed over carries the price that was reduced there.
        callback?.onPaySelected(viewModel.payWay.value!!, vipPackage)
        dismissDialog(true)
    }

    override fun onNext() {
        viewModel.selectPayWay(RCPayWay.ALI)
    }

    override fun onFinish2() {
        viewModel.selectPayWay(RCPayWay.WECHAT)
    }

    override fun close() {
        dismissDialog(true)
        callback?.close()
    }

    override fun getDialogWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.q1022)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The timer is not tied to the view, so cancelling it here stops further ticks and the
        // auto-dismiss in onFinish.
        countDownTimer.cancel()
        payAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val primaryText = OcrTextConstants.primaryText
        // Tracking is skipped when primaryText is null or empty; the tertiary text is passed along
        // as it is.
        if (!TextUtils.isEmpty(primaryText)) {
            EventTracker.trackCashier("弹窗收银台", primaryText, OcrTextConstants.tertiaryText)
        }

        countDownTimer.start()
        dataBinding.run {
            setState(this@RetainDialog)
            // Each pay-way change sets the icons' selected state: WECHAT marks the right icon, ALI
            // the left, and any other value clears both.
            viewModel.payWay.observe(viewLifecycleOwner) {
                rightIcon.isSelected = it == RCPayWay.WECHAT
                leftIcon.isSelected = it == RCPayWay.ALI
            }
            // Gives payWay its first value, which onPrevious later reads back.
            viewModel.selectPayWay(payWay)
            // Pulses the toolbar by scaling it to 80% and back, repeating without end, so the
            // animator is kept in payAnimator to be cancelled in onDestroy.
            AnimatorHelper.startAnimator(ObjectAnimator.ofPropertyValuesHolder(
                toolbar,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f)
            ).also { payAnimator = it }, "ofPropertyValuesHolder(view, scaleX, scaleY)", 1000, ValueAnimator.INFINITE, 100)


            // Price breakdown of the offer; the package price itself is lowered by 10
            val workingPrice = vipPackage.price
            val privatePrice = workingPrice + 150
            val anniversaryPrice = workingPrice + 100
            val newPrice = workingPrice + 0
            val currentPrice = workingPrice - 10
            // Example: a package price of 30 gives 180, 130 and 30, and a current price of 20, so
            // save is 180 - 20 = 160.
            val save = privatePrice - currentPrice
            // Writes back into the package object itself, so the reduced price is what onPrevious
            // passes to the callback.
            vipPackage.price = currentPrice


            // Prices are truncated with toInt for display, so 29.9 shows as 29.
            label7.text = getString(R.string.your_pkg_is_dynamic, privatePrice.toInt())
            label10.text = getString(R.string.w_per_cent_day, privatePrice.toInt())
            label1.text = getString(R.string.w_per_cent_day, anniversaryPrice.toInt())
            label6.text = getString(R.string.w_per_cent_day, newPrice.toInt())
            label2.text = getString(R.string.w_per_cent_day, save.toInt())
            label3.text = getString(R.string.w_per_cent_one_day, currentPrice.toInt())
            label8.text = privatePrice.toInt().toString()
            label8.paint.isAntiAlias = true
            // Assigning flags replaces all existing paint flags, which is why anti-aliasing is set
            // again alongside the strike-through.
            label8.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            label9.text = getString(R.string.lowest_in_recent_days, currentPrice.toInt())
            // Each span call searches for the truncated number inside the text just set, so these
            // calls must come after the labels are filled.
            applyPriceSpan(privatePrice, label7, R.dimen.q43)
            applyPriceSpan(privatePrice, label10, R.dimen.q43)
            applyPriceSpan(privatePrice, label10, R.dimen.q43)
            applyPriceSpan(anniversaryPrice, label1, R.dimen.q43)
            applyPriceSpan(newPrice, label6, R.dimen.q43)
            applyPriceSpan(save, label2, R.dimen.q43)
            // The current price uses the larger size dimension.
            applyPriceSpan(currentPrice, label3, R.dimen.q72)

            val canVisible = !isVivoDevice()
            rightPanel.setVisibleOrInvisible(canVisible)

            val isLogin = SettingsStore.isAutoLogin
            rightPanel.setVisibleOrGone(isLogin)
        }

    }

    /**
     * Enlarges the first occurrence of the price's integer digits in the label's current text.
     * Example: the text "only 20 per day" with price 20.5 searches for "20", finds it at index 5
     * and spans 5 to 7. If the number is absent or ends the text, the label is left unchanged.
     */
    fun applyPriceSpan(price: Float, label: TextView, size: Int) {
        val text = label.text.toString()
        var priceText = price.toInt().toString()
        val index = text.indexOf(priceText)
        val start = index
        val end = start + priceText.length
        if (start > -1 && end < text.length) {
            val span = AbsoluteSizeSpan(resources.getDimensionPixelSize(size))
            val spannable = SpannableStringBuilder(text)
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            label.text = spannable
        }

    }


    // Three-minute offer countdown, split into its three parts; closes the dialog when it ends
    private var countDownTimer = object : CountDownTimer((60 * 3).toLong() * 1000, 100) {
        // With a 100 ms interval the three labels refresh several times per displayed second. An
        // empty result, or one that does not split into exactly three parts, leaves them as they
        // are.
        override fun onTick(millisUntilFinished: Long) {
            val dialogBinding = dataBinding
            val text = DateUtils.formatDuration(millisUntilFinished)
            if (!TextUtils.isEmpty(text)) {
                val split = text.split(":")
                if (split.size == 3) {
                    dialogBinding.run {
                        label4.text = split[0]
                        label11.text = split[1]
                        label5.text = split[2]
                    }
                }
            }
        }

        override fun onFinish() {
            dismissDialog(true)
        }
    }
}

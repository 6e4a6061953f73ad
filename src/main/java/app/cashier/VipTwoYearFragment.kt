/*
 * Shows the two-year cashier page with a three-minute countdown, a struck-through text view and a
 * pulsing pay button. onBindingReady wires the agreement text and three click targets to action
 * objects, styles the struck-through text, starts the scale animation and then starts the timer.
 * Each tick writes the time left into three text views through the binding, and onDestroy cancels
 * both the timer and the animation.
 */
package app.cashier

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.PackageYear
import com.zaltevio.recognize.global.VipPackage
import com.zaltevio.recognize.ui.fragment.cashier.AgreeTextViewAction
import com.zaltevio.recognize.ui.fragment.cashier.TwoYearFullScreenAction
import com.zaltevio.recognize.ui.fragment.cashier.TwoYearBottomButtonAction
import com.zaltevio.recognize.ui.fragment.cashier.TwoYearPageButtonAction
import com.zaltevio.recognize.utils.DateUtils
import adapter.ViewClicks
import app.ext.setOnSingleClick
import app.ui.binding.OrderItemBinding
import app.ui.dialog.AnimatorHelper

@Route(path = "/app/vipTwoYear")
class VipTwoYearFragment : HostHiltCashierFragment<OrderItemBinding>() {
    companion object {
        /**
         * Base index into the split countdown text: parts 0, 1 and 2 fill timeText, remarkText and
         * amountText.
         */
        const val defaultIndex = 0
    }

    /**
     * Kept only so onDestroy can stop the infinite pulse.
     */
    private var payAnimator: ObjectAnimator? = null


    /**
     * Runs 180,000 ms (3 × 60 × 1000) with a tick every 100 ms; it is built with the fragment and
     * started at the end of onBindingReady.
     */
    private val countDownTimer: CountDownTimer =
    object : CountDownTimer(3 * 60 * 1000, 100) {
        @SuppressLint("SetTextI18n")
        override fun onTick(value: Long) {
            val formatter = DateUtils.formatDuration(value)
            if (!TextUtils.isEmpty(formatter)) {
                // Only a result with exactly three colon-separated parts updates the views;
                // otherwise the previous digits stay.
                val s = formatter.split(":")
                if (s.size == 3) {
                    binding.timeText.text = s[defaultIndex]
                    binding.remarkText.text = s[defaultIndex + 1]
                    binding.amountText.text = s[defaultIndex + 2]
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onFinish() {
            // Sets all three views to zero, since the final tick may fire just before zero.
            binding.timeText.text = "00"
            binding.remarkText.text = "00"
            binding.amountText.text = "00"
        }
    }

    override fun onBindingReady(dataBinding: OrderItemBinding) {
        super.onBindingReady(dataBinding)
        val agreeView: TextView = dataBinding.dateText
        ViewClicks.bindClick(agreeView, AgreeTextViewAction(agreeView))
        dataBinding.iconImage.setOnSingleClick(TwoYearFullScreenAction(this))
        val payView = dataBinding.nameText
        payView.setOnSingleClick(TwoYearBottomButtonAction(this))
        dataBinding.codeText.setOnSingleClick(TwoYearPageButtonAction(this))
        dataBinding.statusText.getPaint().setAntiAlias(true)
        // This assignment replaces every paint flag, so it has to include ANTI_ALIAS_FLAG again
        // next to the strike-through flag.
        dataBinding.statusText.getPaint().flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        //开启一个付款按钮的动画
        val animator: ObjectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(
                        payView,
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
                )
        // Pulses the pay button at scale 1.0 → 0.8 → 1.0 on both axes and repeats without end.
        AnimatorHelper.startAnimator(animator, "ofPropertyValuesHolder(view, scaleX, scaleY)", 1000, ValueAnimator.INFINITE, 100)
        payAnimator = animator
        countDownTimer.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.order_item
    }

    /**
     * Each read sets isEnabled on PackageYear itself, then returns that same object through apply.
     */
    override val vipPackage: VipPackage
        get() = PackageYear.apply {
            isEnabled = true
        }

    override fun hasStatusBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        payAnimator?.cancel()
        // Dropped so the animator is not kept after the fragment is destroyed.
        payAnimator = null
    }

}

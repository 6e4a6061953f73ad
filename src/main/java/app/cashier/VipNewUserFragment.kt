/*
 * Shows the new-user cashier page with a three-minute countdown and a pulsing pay button.
 * onBindingReady wires the agreement text and three click targets to action objects, starts the
 * scale animation and then starts the timer. Each tick writes the time left into three text views
 * through the binding, and onDestroy cancels both the timer and the animation. The package on
 * offer is taken from ForeverPkgProvider.
 */
package app.cashier

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.VipPackage
import com.zaltevio.recognize.model.bean.ForeverPkgProvider
import com.zaltevio.recognize.ui.fragment.cashier.AgreeTextViewAction
import com.zaltevio.recognize.ui.fragment.cashier.NewUserFullScreenAction
import com.zaltevio.recognize.ui.fragment.cashier.NewUserBottomButtonAction
import com.zaltevio.recognize.ui.fragment.cashier.NewUserPageButtonAction
import com.zaltevio.recognize.utils.DateUtils
import adapter.ViewClicks
import app.ext.setOnSingleClick
import app.ui.binding.HeaderLayoutBinding
import app.ui.dialog.AnimatorHelper

/**
 * 新人专属
 */
@Route(path = "/app/vipNewUser")
class VipNewUserFragment : GenericHiltCashierFragment<HeaderLayoutBinding>() {

    companion object {
        /**
         * Base index into the split countdown text: parts 0, 1 and 2 go to the three time views in
         * that order.
         */
        const val defaultIndex = 0
    }

    /**
     * Kept only so onDestroy can cancel the endlessly repeating pulse.
     */
    private var payAnimator: ObjectAnimator? = null


    /**
     * Counts down 180,000 ms (3 × 60 × 1000) and ticks every 100 ms; it is built with the fragment
     * but only started in onBindingReady.
     */
    private val countDownTimer: CountDownTimer =
            object : CountDownTimer(3 * 60 * 1000, 100) {
                @SuppressLint("SetTextI18n")
                override fun onTick(l: Long) {
                    val formatter = DateUtils.formatDuration(l)
                    if (!TextUtils.isEmpty(formatter)) {
                        // The views change only when the formatted text splits into exactly three
                        // colon-separated parts; any other shape leaves the old values showing.
                        val s = formatter.split(":")
                        if (s.size == 3) {
                            binding.valueView.text = s[defaultIndex]
                            binding.footerView.text = s[defaultIndex + 1]
                            binding.captionView.text = s[defaultIndex + 2]
                        }
                    }
                }

                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    // Every field is set to zero here, because the last onTick can fire before the
                    // time reaches zero.
                    binding.valueView.text = "00"
                    binding.footerView.text = "00"
                    binding.captionView.text = "00"
                }
            }


    override fun onBindingReady(dataBinding: HeaderLayoutBinding) {
        super.onBindingReady(dataBinding)
        val hintView: TextView = dataBinding.hintView
        ViewClicks.bindClick(hintView, AgreeTextViewAction(hintView))
        dataBinding.icon.setOnSingleClick(NewUserFullScreenAction(this))
        val payView: TextView = dataBinding.title
        payView.setOnSingleClick(NewUserBottomButtonAction(this))
        dataBinding.subtitle.setOnSingleClick(NewUserPageButtonAction(this))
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
        return R.layout.header_layout
    }

    /**
     * Read again on every access, so it always returns what the provider gives at that moment.
     */
    override val vipPackage: VipPackage
        get() = ForeverPkgProvider.get()

    override fun hasStatusBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        payAnimator?.cancel()
        // Cleared so the destroyed fragment no longer holds the cancelled animator.
        payAnimator = null
    }


}

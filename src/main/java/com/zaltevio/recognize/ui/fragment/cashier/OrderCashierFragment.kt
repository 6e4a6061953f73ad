/*
 * Runs a reminder cashier screen that sells one VIP package and shows WeChat or Alipay as the
 * selected pay method. The CashierViewModel is shared with the activity: clicks write the pay way
 * to it and start payment, and observers copy its state back into the views. A countdown received
 * over LiveEventBus fills four text views. When the paid flag turns true, the user may be sent to
 * login, then the stored pending order is cleared and the activity finishes. The countdown runs
 * between onResume and onPause, and the pulse animation is cancelled when the view is destroyed.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ext.observeEvent
import app.ext.setVisibleOrInvisible
import app.channel.appendLimitTag
import app.channel.isUtmChannel
import app.channel.isVivoDevice
import app.cashier.OrderHiltCashierFragment
import app.common3.CountDownHelper
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.util.FontUtils
import app.settings.SettingsStore
import app.ui.binding.HeaderBinding2
import app.ui.dialog.AnimatorHelper
import android.view.WindowManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.PackageForever2WithOrder
import com.zaltevio.recognize.global.PackageForever2WithOrderNormal
import com.zaltevio.recognize.global.VipPackage
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCPayWay

class OrderCashierFragment : OrderHiltCashierFragment<HeaderBinding2>() {
    /**
     * Chosen once, on first use: a UTM channel gets PackageForever2WithOrder and any other channel
     * gets PackageForever2WithOrderNormal.
     */
    private val mPackage: VipPackage by lazy {
        when {
            isUtmChannel() -> PackageForever2WithOrder
            else -> PackageForever2WithOrderNormal
        }
    }
    /**
     * Scoped to the activity, so the pay way and paid flag outlive this fragment's view and are
     * shared with the host.
     */
    private val viewModel: CashierViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.rc_fragment_cashier

    override fun hasStatusBar(): Boolean = false

    /**
     * Fits the hosting OrderCashierActivity's window to the content's measured height (after a
     * completed measure pass); other hosts are left unchanged.
     */
    fun fitWindowToContent() {
        val activity = baseActivity as? OrderCashierActivity ?: return
        // measuredHeight stays 0 until a measure pass has run, which is why onBindingReady calls
        // this method through post.
        val height = binding.root.measuredHeight
        activity.window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = height
            // Assigning the attributes back to the window is what applies the new width and
            // height.
            activity.window.attributes = this
        }
    }

    override fun onBindingReady(dataBinding: HeaderBinding2) {
        Log.e("yccs","OrderCashierFragment ")
        EventTracker.trackCashier("优惠券收银台", "未支付提醒")
        dataBinding.header.post { fitWindowToContent() }
        observeViewModel(viewModel)
        // Only true acts; a false value leaves the screen open.
        observeLiveData(viewModel.paidFlagLive) {
            if (it) {
                if (SettingsStore.user.needBindVirtual()) {
                    FontUtils.navigateTo("/app/login")
                        .withBoolean("isBindMobile", false)
                        .navigation(baseActivity)
                }
                // Cleared on every successful payment, whether or not the login route was opened.
                SettingsStore.pendingOrderInfo = ""
                baseActivity.finish()
            }
        }

        observeEvent(LiveEventBus.get("KEY_DISCOUNT_COUNT_DOWN", RCEvent.DiscountCountDown::class.java), this) {
            if (!TextUtils.isEmpty(it.date)) {
                // the remaining time comes as four ":"-separated parts
                val split = it.date.split(":")
                // Any other part count, such as a two-part "12:34", leaves all four views showing
                // their earlier text.
                if (split.size == 4) {
                    binding.count.text = split.get(0)
                    binding.desc.text = split.get(1)
                    binding.unit.text = split.get(2)
                    binding.label.text = split.get(3)
                }
            }
        }
        dataBinding.setClickListener(this)

        observeLiveData(viewModel.payWay) {
            // The two views mirror each other, so a pay way other than WECHAT or ALI leaves both
            // unselected.
            dataBinding.more.isSelected = (it === RCPayWay.WECHAT)
            dataBinding.check.isSelected = (it === RCPayWay.ALI)
        }
        // Runs each time the view is bound, so an earlier ALI choice in the shared view model is
        // reset to WECHAT.
        viewModel.selectPayWay(RCPayWay.WECHAT)
        // endless pulse on the pay button
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            dataBinding.auto,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1.0f)
        )
        // Scales the button 1 to 0.8 to 1 over 1000 ms and repeats without end.
        AnimatorHelper.startAnimator(
            animator, "ofPropertyValuesHolder(view, scaleX, scaleY)",
            1000L, ObjectAnimator.INFINITE, 100L
        )
        // Kept so that onDestroyView can cancel the endless animation.
        this.animator = animator
        dataBinding.id.text = appendLimitTag(dataBinding.id.text.toString())
        dataBinding.list.setVisibleOrInvisible(!isVivoDevice())
        viewModel.observePayResult(baseActivity)
    }

    override fun onViewClick(view: View) {
        when {
            view === binding.title -> {
                // Both texts are set before startPay, so they are in place when the pay flow
                // begins.
                OcrTextConstants.secondaryText=""
                OcrTextConstants.primaryText="未支付提醒"
                viewModel.startPay(mPackage, "优惠券收银台")
            }
            view === binding.activity -> viewModel.selectPayWay(RCPayWay.ALI)
            view === binding.code -> viewModel.selectPayWay(RCPayWay.WECHAT)
        }
    }

    private var animator: ObjectAnimator? = null

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the countdown runs only while this screen is resumed.
        CountDownHelper.saveElapsedAndStop()
    }

    override fun onResume() {
        super.onResume()
        CountDownHelper.startDiscountCountdown()
    }
}

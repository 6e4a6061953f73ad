/*
 * Shows a purchase page for one fixed membership package and lets the user pick between two pay
 * ways. The page also has a pulsing header, a four-second countdown that reveals the back button,
 * gradient discount digits and a slowly drifting list of notice images. initView sets all of this
 * up once. It feeds the pay-way state from the view model into the two selector icons, and
 * discount countdown events into four text views. onPause stops the shared discount countdown and
 * onResume restarts it. The header animation is cancelled when the view is destroyed, and the
 * countdown timer when the fragment is destroyed.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PointF
import android.graphics.Shader
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.VipPackage
import com.zaltevio.recognize.model.bean.ForeverPkgProvider
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCPayWay
import adapter.ViewClicks
import app.cashier.BlueForeverHiltFragment
import app.cashier.CashierItemDecoration
import app.cashier.CashierTouchListener
import app.dialog.TouchListener
import app.cashier.EmptyCashierRunnable
import app.ocr.ui.PurchaseNoticeAdapter
import app.channel.appendLimitTag
import app.common3.CountDownHelper
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.ext.observeEvent
import app.ext.setVisibleOrGone
import app.settings.SettingsStore
import app.ui.binding.MainContentBinding
import app.ui.dialog.AnimatorHelper

@Route(path = "/app/vipBlueForever")
class CashierBlueForeverFragment : BlueForeverHiltFragment<ViewDataBinding>() {
    /**
     * This is a getter, so it is read again on every access and returns whatever
     * ForeverPkgProvider gives at that moment.
     */
    override val vipPackage: VipPackage
        get() = ForeverPkgProvider.get()

    /**
     * Kept only so that onDestroyView can cancel the header pulse.
     */
    private var animator: ObjectAnimator? = null
    override fun initView(binding: ViewDataBinding) {
        // Smart-casts the generic binding for the rest of the method; a layout whose binding is
        // not MainContentBinding throws here.
        binding as MainContentBinding
        super.initView(binding)
        Log.e("yccs", "CashierBlueForeverFragment ")
        arguments?.let { bundle ->
            if (bundle.getBoolean("isShotStart", false)) {
                OcrTextConstants.primaryText = "卸载挽留"
                OcrTextConstants.secondaryText = ""
                if (!TextUtils.isEmpty(OcrTextConstants.primaryText)) {
                    EventTracker.trackCashier("页面收银台", OcrTextConstants.primaryText, OcrTextConstants.tertiaryText)
                }
            }
        }
        binding.setClickHandler(this)
        // The observer highlights at most one selector; a pay way other than these two clears
        // both.
        observeLiveData(viewModel.payWay) { payWay: RCPayWay ->
            binding.iconView.isSelected = (payWay == RCPayWay.WECHAT)
            binding.avatarView.isSelected = (payWay == RCPayWay.ALI)
        }
        // Sets a default so that one icon is already highlighted before the user taps a row.
        viewModel.selectPayWay(RCPayWay.WECHAT)
        // Scales the header down to 80% and back, so a row 100 px wide shrinks to 80 px halfway
        // through a cycle.
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.headerRow,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
        )
        AnimatorHelper.startAnimator(scaleAnimator, "ofPropertyValuesHolder(view, scaleX, scaleY)", 1000L, -1, 100L)
        animator = scaleAnimator
        // Started here and cancelled in onDestroy; each tick writes into subtitleText.
        countDownTimer.start()

        LiveEventBus.get("KEY_DISCOUNT_COUNT_DOWN",
            RCEvent.DiscountCountDown::class.java)
        .observeEvent(this) {
            // Only a string with four colon-separated parts is shown: "01:02:03:04" puts 01, 02,
            // 03 and 04 into countText, timeText, actionText and statusText, and any other shape
            // is ignored.
            if(!TextUtils.isEmpty(it.date)){
                val split = it.date.split(":")
                if(split.size == 4){
                    binding.countText.text = split[0]
                    binding.timeText.text = split[1]
                    binding.actionText.text = split[2]
                    binding.statusText.text = split[3]
                }
            }

        }
        val agreeText = binding.agreeText
        ViewClicks.bindClick(agreeText, AgreeTextViewAction(agreeText))
        binding.nameText.text = binding.nameText.text.toString().appendLimitTag()
        // The shader stays on each view's paint, so digits written later by the countdown observer
        // keep the gradient.
        binding.countText.setGradientText()
        binding.timeText.setGradientText()
        binding.actionText.setGradientText()
        binding.statusText.setGradientText()
        val imageList = arrayListOf(
            R.mipmap.img_notice_1,
            R.mipmap.img_notice_follow_1,
            R.mipmap.img_notice_follow_2,
            R.mipmap.img_notice_follow_3,
            R.mipmap.img_notice_follow_4,
            R.mipmap.img_notice_follow_5,
            R.mipmap.img_notice_follow_6,
            R.mipmap.img_notice_follow_7,
            R.mipmap.img_notice_follow_8,
            R.mipmap.img_notice_2,
            R.mipmap.img_notice_3,
            R.mipmap.img_notice_4,
            R.mipmap.img_notice_5,
            R.mipmap.img_notice_6,
            R.mipmap.img_notice_7,
        )
        // Fills 10,000 rows with images picked uniformly from the 15 resources, so the list has
        // plenty of rows to scroll through.
        val mutableListOf = mutableListOf<Int>()
        for (i in 0..9999) {
            val randomImage = imageList[java.util.Random().nextInt(imageList.size)]
            mutableListOf.add(randomImage)
        }
        val noticeAdapter = PurchaseNoticeAdapter(ArrayList<Int?>(mutableListOf))
        // The custom manager slows smooth scrolling, so the scroll to position 500 becomes a slow
        // drift instead of a quick jump.
        val layoutManager = ScollLinearLayoutManager(requireContext())
        (mDataBinding as MainContentBinding).listView.addItemDecoration(CashierItemDecoration())
        // The layout manager must be attached before smoothScrollToPosition, because RecyclerView
        // hands the scroll to it and does nothing without one.
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        (mDataBinding as MainContentBinding).listView.layoutManager = layoutManager
        (mDataBinding as MainContentBinding).listView.adapter = noticeAdapter
        (mDataBinding as MainContentBinding).listView.smoothScrollToPosition(500)
        noticeAdapter.notifyDataSetChanged()
        (mDataBinding as MainContentBinding).listView.addOnItemTouchListener(CashierTouchListener(this))
        (mDataBinding as MainContentBinding).listView.setOnTouchListener(TouchListener(this))
        (mDataBinding as MainContentBinding).secondRow.setVisibleOrGone(SettingsStore.isAutoLogin())
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_cashier_blue_forever_vip
    }

    override fun hasStatusBar(): Boolean {
        return false
    }

    /**
     * Counts down four seconds in one-second steps; at the end the countdown label is hidden and
     * the back button appears, so that button cannot be used before then.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(4000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 2,999 ms left shows "2s".
            val priceText = (mDataBinding as MainContentBinding).subtitleText
            priceText.text = (millisUntilFinished / 1000)
                .toString() + "s"
        }

        override fun onFinish() {
            (mDataBinding as MainContentBinding).subtitleText.setVisibleOrGone(false)
            (mDataBinding as MainContentBinding).backButton.setVisibleOrGone(true)
        }
    }

    /**
     * Applies a vertical gradient from the top of the text down to one text size; below that the
     * end colour is clamped. Setting the text again forces a redraw with the new shader.
     */
    fun TextView.setGradientText() {
        val text = this.text.toString()
        val gradient = LinearGradient(
            0f, 0f, 0f, this.textSize,
            Color.parseColor("#FF9A2D"),
            Color.parseColor("#FF0000"),
            Shader.TileMode.CLAMP)

        this.paint.apply {
            this.shader = gradient
        }
        this.text = text
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks so that onTick and onFinish no longer touch the binding after the
        // fragment is gone.
        countDownTimer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the header pulse started in initView once its view is torn down.
        animator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Paired with startDiscountCountdown in onResume, so the discount countdown runs only
        // while the page is resumed.
        CountDownHelper.saveElapsedAndStop()
    }

    override fun onResume() {
        super.onResume()
        (mDataBinding as MainContentBinding).secondRow.setVisibleOrGone(SettingsStore.isAutoLogin())
        CountDownHelper.startDiscountCountdown()


    }

    /**
     * Routes clicks from the binding's click handler: back calls isFullScreen, the title starts
     * checkout, and the first and third rows switch the pay way to ALI and WECHAT, which the
     * payWay observer then shows in the icons.
     */
    override fun onViewClick(v: View) {
        val binding = mDataBinding as MainContentBinding
        if (v == binding.backButton) {
            isFullScreen()
        } else if (v == binding.titleView) {
            startCashier()
        } else if (v == binding.firstRow) {
            viewModel.selectPayWay(RCPayWay.ALI)
        } else if (v == binding.thirdRow) {
            viewModel.selectPayWay(RCPayWay.WECHAT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // When showUpgrade is set, posts EmptyCashierRunnable after a 60 ms delay; a missing
            // flag reads as false.
            if (getBoolean("showUpgrade")) {
                view.postDelayed(EmptyCashierRunnable.INSTANCE, 60L)
            }
        }
    }

    /**
     * Layout manager whose smooth scroll moves at a fixed pace per dp instead of the default
     * speed.
     */
    class ScollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        private var scrollSpeed = 100f // 每 dp 滚动所需毫秒数

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int,
        ) {
            val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                // Returns milliseconds per pixel: with scrollSpeed 100 on a density-3 screen that
                // is about 33 ms per pixel, so one dp (three pixels) takes 100 ms on any density.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return scrollSpeed / displayMetrics.density
                }

                // Delegates to the enclosing LinearLayoutManager so the scroller knows in which
                // direction the target lies.
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@ScollLinearLayoutManager.computeScrollVectorForPosition(
                        targetPosition)
                }
            }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }
}

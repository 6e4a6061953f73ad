/*
 * A two-tab toggle with an OCR action panel. applyState sets the width of the rightShadow
 * highlight and which panels show for each State, and writes the selected Tab into tabLiveData.
 * Clicks on title or subtitle change tabLiveData; observeTab hooks TabChangeListener to it through
 * the view tree's lifecycle owner. updateTabColors recolors the labels and slides the highlight.
 * Both constructors run identical setup and post an OcrToggleRunnable.
 */
package com.zaltevio.recognize.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.doodle.OcrToggleRunnable
import app.doodle.TabChangeListener
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ui.binding.ShadowCardBinding as ViewOcrToogleButtonBinding
import com.hd.rectificationlib.R

/**
 * 实现动效：拖动一个右侧背景色至特定位置，间接在存在两个节点时可以作为单选按钮使用
 */

class OcrToggleButton : FrameLayout {
    enum class State {
        NO_OCR,
        OCR_ING,
        OCR
    }

    enum class Tab {
        TAB_INFO,
        TAB_FILE
    }

    private val mDataBing: ViewOcrToogleButtonBinding
    private val idleWidth: Int
    private val ocrWidth: Int
    private val tabOffset: Int
    /**
     * Every applyState call overwrites this, so a tab chosen by click only lasts until the next
     * state change.
     */
    private val tabLiveData: MutableLiveData<Tab> = MutableLiveData<Tab>(Tab.TAB_FILE)

    /**
     * Read only by the constructors' first applyState call; assigning it alone does not update the
     * view.
     */
    var state: State = State.NO_OCR
    var startOcr: (() -> Unit)? = null
    var tabChange: ((Tab) -> Unit)? = null


    /**
     * A null LiveData value reads as TAB_FILE, matching the initial value.
     */
    private val tabValue: Tab
        get() = tabLiveData.value ?: Tab.TAB_FILE

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mDataBing = DataBindingUtil.inflate<ViewOcrToogleButtonBinding>(
            LayoutInflater.from(context),
            R.layout.view_ocr_toogle_button,
            this,
            true
        )
        // idleWidth is the highlight width in NO_OCR and OCR_ING, ocrWidth its width in OCR, and
        // tabOffset the translationX used for TAB_FILE.
        idleWidth = resources.getDimensionPixelOffset(R.dimen.q510)
        ocrWidth = resources.getDimensionPixelOffset(R.dimen.q270)
        tabOffset = resources.getDimensionPixelOffset(R.dimen.q240)
        applyState(state, Tab.TAB_FILE)
        mDataBing.rightPanel.setOnSingleClick { startOcr?.invoke() }
        mDataBing.subtitle.setOnSingleClick {
            // The guard skips setting an equal value, which LiveData would still deliver to
            // observers.
            if (tabValue != Tab.TAB_INFO) {
                tabLiveData.value = Tab.TAB_INFO
            }
        }
        mDataBing.title.setOnSingleClick {
            if (tabValue != Tab.TAB_FILE) {
                tabLiveData.value = Tab.TAB_FILE
            }
        }
        // View.post defers this until the view is attached, then runs it on the UI thread.
        post(OcrToggleRunnable(this, 0))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mDataBing = DataBindingUtil.inflate<ViewOcrToogleButtonBinding>(
            LayoutInflater.from(context),
            R.layout.view_ocr_toogle_button,
            this,
            true
        )
        idleWidth = resources.getDimensionPixelOffset(R.dimen.q510)
        ocrWidth = resources.getDimensionPixelOffset(R.dimen.q270)
        tabOffset = resources.getDimensionPixelOffset(R.dimen.q240)
        applyState(state, Tab.TAB_FILE)
        mDataBing.rightPanel.setOnSingleClick { startOcr?.invoke() }
        mDataBing.subtitle.setOnSingleClick {
            if (tabValue != Tab.TAB_INFO) {
                tabLiveData.value = Tab.TAB_INFO
            }
        }
        mDataBing.title.setOnSingleClick {
            if (tabValue != Tab.TAB_FILE) {
                tabLiveData.value = Tab.TAB_FILE
            }
        }
        post(OcrToggleRunnable(this, 0))
    }

    companion object {
        @JvmStatic
        fun observeTab(owner: OcrToggleButton) {
            owner.findViewTreeLifecycleOwner()?.let {
                owner.tabLiveData.observe(it, TabChangeListener(owner))
            }
        }

        /**
         * Animates from the current translationX to 0 (TAB_INFO) or tabOffset (TAB_FILE) over 200
         * ms, so a new call continues from wherever the last animation stopped.
         */
        internal fun updateTabColors(owner: OcrToggleButton){
            if (owner.tabValue == Tab.TAB_INFO) {
                owner.mDataBing.subtitle.setTextColor(Color.WHITE)
                owner.mDataBing.title.setTextColor(Color.parseColor("#285AF5"))
            } else {
                owner.mDataBing.title.setTextColor(Color.WHITE)
                owner.mDataBing.subtitle.setTextColor(Color.parseColor("#285AF5"))
            }
            val offset = if (owner.tabValue == Tab.TAB_INFO) {
                0
            } else {
                owner.tabOffset
            }
            var animator = ObjectAnimator.ofFloat(owner.mDataBing.rightShadow, "translationX", owner.mDataBing.rightShadow.translationX, offset.toFloat())
            animator.duration = 200L
            animator.start()
        }
    }

    /**
     * checkTab only matters for OCR, where null selects TAB_INFO; NO_OCR and OCR_ING always force
     * TAB_FILE.
     */
    internal fun applyState(state: State, checkTab: Tab?) {
        val params = mDataBing.rightShadow.layoutParams
        when (state) {
            State.NO_OCR -> {
                params.width = idleWidth
                mDataBing.leftPanel.setVisibleOrGone(false)
                mDataBing.rightPanel.setVisibleOrGone(true)
                mDataBing.icon.setVisibleOrGone(true)
                mDataBing.badgeText.setVisibleOrGone(true)
                mDataBing.badgeText.text = "提取信息"
                tabLiveData.value = Tab.TAB_FILE
            }

            State.OCR_ING -> {
                params.width = idleWidth
                mDataBing.leftPanel.setVisibleOrGone(false)
                mDataBing.rightPanel.setVisibleOrGone(true)
                mDataBing.icon.setVisibleOrGone(false)
                mDataBing.badgeText.setVisibleOrGone(true)
                mDataBing.badgeText.text = "正在提取信息···"
                tabLiveData.value = Tab.TAB_FILE
            }

            State.OCR -> {
                params.width = ocrWidth
                mDataBing.leftPanel.setVisibleOrGone(true)
                mDataBing.rightPanel.setVisibleOrGone(false)
                // applyState(OCR, null) shows leftPanel, hides rightPanel, narrows the highlight
                // to ocrWidth and selects TAB_INFO.
                tabLiveData.value = checkTab ?: Tab.TAB_INFO
            }
        }
        // Reassigning the params, not just mutating them, requests a layout so the new width takes
        // effect.
        mDataBing.rightShadow.layoutParams = params
    }

}

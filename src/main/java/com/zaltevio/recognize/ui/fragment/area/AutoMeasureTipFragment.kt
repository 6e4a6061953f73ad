/*
 * Shows the tip screen before automatic height measurement: a looping two-image banner with a
 * custom page indicator, a height input and a drop-down for choosing its unit. The pop-up writes
 * the unit field and the start button reads it at click time. Start checks that the input is not
 * empty, parses it and range-checks it. A valid value goes to ToAutoMeasureHeightAction along with
 * the unit and the OCR type from the arguments; anything else shows a toast.
 */
package com.zaltevio.recognize.ui.fragment.area

import android.view.Gravity
import android.widget.RelativeLayout
import app.ui.binding.BannerBindingBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.ToAutoMeasureHeightAction
import com.zaltevio.recognize.ui.dialog.SelectUnitPop
import com.zaltevio.recognize.ui.view.AreaUnit
import com.cylavio.wenldbanner.DefaultPageIndicator
import app.ext.setOnSingleClick
import app.fragment.BindingFragment
import app.measure2.ImageItemDelegate
import pdf.util.PdfUtils as ToastUtils

@Route(path = "/app/AUTO_MEASURE_HEIGHT_1")
class AutoMeasureTipFragment : BindingFragment<BannerBindingBase>() {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Holds CM until the pop-up callback replaces it.
     */
    var unit: AreaUnit = AreaUnit.CM

    /**
     * Built on first access, which is the first btnPop click, so selectUnit preselects whatever
     * unit holds at that moment.
     */
    val mSelectUnitPop by lazy {
        // When the pop-up hides, the input regains focus. The arrow icon turns 180 degrees while
        // the pop-up shows and returns to 0 when it hides.
        val dismiss: (Boolean) -> Unit = { visible ->
            if (!visible) {
                mDataBinding.searchInput.requestFocus()
            }
            mDataBinding.iconView.rotation = if (visible) 180f else 0f
        }
        SelectUnitPop(baseActivity, false) {
            unit = it
            mDataBinding.hintView.text = it.des
        }.also {
            it.selectUnit(unit)
            it.onVisibilityChanged = dismiss
        }
    }

    /**
     * Falls back to AreaMeasureAuto when there are no arguments or no ocrType entry, and is passed
     * on unchanged to the measuring action.
     */
    val mOcrType by lazy {
        (arguments?.getSerializable("ocrType") ?: RCOcrType.AreaMeasureAuto) as RCOcrType
    }

    override fun getLayoutId(): Int = R.layout.fragment_auch_measure_height_1

    override fun initView(dataBinding: BannerBindingBase) {
        mDataBinding.apply {
            // The bottom padding of 30 pixels is applied first, and initIndicator runs only after
            // indicatorIds is assigned.
            val indicator = DefaultPageIndicator<Int>(baseActivity, null).apply {
                setPaddingRelative(0, 0, 0, 30)
                indicatorIds = intArrayOf(R.drawable.shape_black_oval, R.drawable.shape_theme_oval)
                initIndicator()
            }
            banner.setAdapter(ImageItemDelegate(), arrayListOf<Any?>(R.mipmap.bg_height_1, R.mipmap.bg_height_2))
            banner.setPageListener(indicator)
            banner.apply {
                // replace the banner's current indicator view with the custom one
                removeView(contentView)
                contentView = indicator
                addView(indicator)
                addLayoutRules(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
                // Looping and manual turning are both enabled, so the two pages cycle.
                viewPager.setCanLoop(true)
                viewPager.setCanTurn(true)
            }

            btnBack.setOnSingleClick { baseActivity.finish() }
            btnPop.setOnSingleClick {
                mSelectUnitPop.showAsDropDown(mDataBinding.btnPop, 0, 0, Gravity.CENTER)
            }

            btnStart.setOnSingleClick {
                val input = mDataBinding.searchInput.text.toString()
                // Empty input gets its own toast and never reaches parsing.
                if (input.isEmpty()) {
                    ToastUtils.showToast("请先输入您的身高")
                } else {
                    // Text that is not a number becomes 0f, which then fails the range check. For
                    // example, "abc" ends at the range toast instead of throwing.
                    val value = try {
                        input.toFloat()
                    } catch (e: Exception) {
                        0f
                    }

                    // accepted height range
                    if (!(value < 0.1f) && !(value > 999f)) {
                        // Reached only for values from 0.1 to 999 inclusive, and the same bounds
                        // apply whatever unit is selected. 175 passes, while 0.05 or 1000 fall
                        // through to the toast.
                        ToAutoMeasureHeightAction(value, unit, mOcrType, baseActivity).invoke()
                        // Returning here skips the out-of-range toast below.
                        return@setOnSingleClick
                    }

                    ToastUtils.showToastResId(R.string.am_alert_enter_height)
                }
            }
        }
    }

    override fun hasStatusBar(): Boolean = false
}

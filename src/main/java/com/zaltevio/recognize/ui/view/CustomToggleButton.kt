/*
 * A two-sided toggle built from a data-bound layout, with its label texts read from the
 * CustomToggleButton styleable at indices 0 and 1. Tapping the side that is already selected does
 * nothing. Tapping the left side calls selectTab directly. Tapping the right side goes through
 * handlerClickRight, which by default runs the selection at once but can be replaced to run it
 * later or not at all. selectTab records the tab, slides the divider and then notifies tabChange.
 */
package com.zaltevio.recognize.ui.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.DetailRowBinding
import com.zaltevio.recognize.R
import app.ext.setOnSingleClick
@SuppressLint("CustomViewStyleable")
class CustomToggleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: DetailRowBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_excel_toggle_button, this@CustomToggleButton, true)
    private var leftText: String? = null
    private var rightText: String? = null
    var tabChange: ((CustomToggleButton.Tab) -> Unit)? = null
    var currentTab = Tab.LEFT
        private set
    enum class Tab {
        LEFT, RIGHT
    }
    var handlerClickRight: (afterLogin: () -> Unit) -> Unit = { afterLogin -> afterLogin() }
    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomToggleButton).also {
            leftText = it.getString(0)
            rightText = it.getString(1)
        }.recycle()
        binding.nameText.text = leftText
        binding.valueText.text = rightText
        binding.nameText.setOnSingleClick {
            if (tabValue == Tab.LEFT) {
                return@setOnSingleClick
            }
            selectTab(Tab.LEFT)
        }
        binding.valueText.setOnSingleClick {
            if (tabValue == Tab.RIGHT) {
                return@setOnSingleClick
            }
            handlerClickRight { selectTab(Tab.RIGHT) }
        }
    }

    fun setLeftText(text: String) {
        leftText = text
        binding.nameText.text = text
    }

    fun setRightText(text: String) {
        rightText = text
        binding.valueText.text = text
    }

    fun selectTab(tab: Tab) {
        currentTab = tab
        // Over 200 ms, the divider slides from its current position to 0 for LEFT or to its own
        // measured width for RIGHT. Before layout the measured width is 0, so it does not move.
        // When called directly, selectTab does not check whether the tab changed, so tabChange
        // fires again.
        val distance = if (tabValue == Tab.LEFT) 0 else binding.dividerView.measuredWidth
        ObjectAnimator.ofFloat(binding.dividerView, "translationX", binding.dividerView.translationX, distance.toFloat())
            .apply { duration = 200 }
            .start()
        tabChange?.invoke(tab)
    }

    private val tabValue: Tab get() = currentTab

}

/*
 * Dialog where the user picks a scope and then one of two functions for a recognition result. The
 * scope rows, titleText for all pages and countText for the current page, only flip isRound and
 * the highlight. The two function rows pass FIRSTFUN or SECONDFUN, with the current isRound, to
 * chooseListener and then dismiss. Which texts are shown depends on whether the title equals the
 * detail_rotating string, and onClick repeats that check to pick its tracking labels.
 */
package app.doodle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.common3.EventTracker
import app.common3.UiLabels
import app.dialog.BaseDialog
import app.ui.binding.DetailPanelBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCFunctionType

/**
 * 识别结果：处理
 *
 */
class RecognizeResultPopup(context: Context, title: String, isScanCount: Boolean,
                           count: Int, var chooseListener: OnFunctionChosenListener?,
                           roundIndex: Int = -1, adjustIndex: Int = -1)
    : BaseDialog<DetailPanelBinding>(context, LayoutInflater.from(context)
    .inflate(R.layout.detail_panel, null), true) {

    /**
     * Scope chosen so far: true after a titleText click, false after a countText click; it is read
     * only when a function row is clicked.
     */
    var isRound = true // 默认是全部修改
    /**
     * Option index marked while the current-page scope is highlighted; modeOffIndex serves the
     * all-pages scope.
     */
    val modeOnIndex = roundIndex
    val modeOffIndex = adjustIndex

    val ownerContext: Context = context

    init {
        binding.clickListener = this
        binding.noteText.text = title // 传入的名称
        // Rotating mode is found by matching the shown title against the detail_rotating resource
        // text, so any other title takes the page-count branch.
        val isRotating = context.resources.getString(R.string.detail_rotating) == binding.noteText.text
        if(isRotating) {
            binding.priceText.visibility = View.GONE
            binding.contentLayout.visibility = if (isScanCount) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.detailText.text = context.resources.getString(R.string.detail_sorta)
            binding.statusText.text = context.resources.getString(R.string.detail_sort)
        } else {
            binding.priceText.visibility = View.VISIBLE
            // The page_index format gets the count as text; for example, a count of 3 fills its
            // placeholder with "3".
            binding.priceText.text = String.format(context.getString(R.string.page_index), count.toString())
            binding.contentLayout.visibility = View.GONE
            binding.detailText.text = context.resources.getString(R.string.detail_call)
            binding.statusText.text = context.resources.getString(R.string.detail_overAll)
        }
        // Starts with the all-pages row highlighted, to match the initial isRound of true.
        updateHighlight(false)
    }

    fun updateHighlight(flag: Boolean) {
        if(flag) {
            binding.countText.setBackgroundResource(R.drawable.green_border)
            binding.titleText.background = null
        } else {
            binding.titleText.setBackgroundResource(R.drawable.green_border)
            binding.countText.background = null
        }
        val index = if(flag) modeOnIndex else modeOffIndex
        updateSelectedOption(index)
    }

    /**
     * Index 0 selects detailText and shows leftIcon, and 1 selects statusText and shows rightIcon;
     * any other value, such as the default -1, clears both.
     */
    fun updateSelectedOption(index: Int) {
        binding.detailText.isSelected = index == 0
        binding.statusText.isSelected = index == 1
        binding.leftIcon.visibility = if(index == 0) View.VISIBLE else View.GONE
        binding.rightIcon.visibility = if(index == 1) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when(v) {
            binding.subtitleText -> {
                EventTracker.trackEvent(
                    "识别结果",
                    action2 = "取消",
                    label1 = UiLabels.labelTwo
                )
                dismiss()
            }
            binding.titleText -> {
                EventTracker.trackEvent(
                    "识别结果",
                    action2 = "所有页",
                    label1 = "排版"
                )
                isRound = true
                updateHighlight(false)
            }
            binding.countText -> {
                EventTracker.trackEvent(
                    "识别结果",
                    action2 = "当前页",
                    label1 = "排版"
                )
                isRound = false
                updateHighlight(true)
            }
            binding.headerLayout -> {
                EventTracker.trackEvent(
                    "识别结果",
                    action2 = if(ownerContext.resources.getString(R.string.detail_rotating) == binding.noteText.text) "智能排版" else "所有页",
                    label1 = UiLabels.labelTwo
                )
                // The listener may be null; the dialog is dismissed either way.
                chooseListener?.onFunctionChosen(RCFunctionType.FIRSTFUN, isRound, this)
                dismiss()
            }
            binding.footerLayout -> {
                EventTracker.trackEvent(
                    "识别结果",
                    action2 = if(ownerContext.resources.getString(R.string.detail_rotating) == binding.noteText.text) "逐行排版" else "当前页",
                    label1 = UiLabels.labelTwo
                )
                chooseListener?.onFunctionChosen(RCFunctionType.SECONDFUN, isRound, this)
                dismiss()
            }
        }
    }

    interface OnFunctionChosenListener {
        fun onFunctionChosen(function: RCFunctionType, isRound:Boolean, pop: RecognizeResultPopup)
    }
}

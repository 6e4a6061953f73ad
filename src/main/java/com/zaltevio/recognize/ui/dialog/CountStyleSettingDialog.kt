/*
 * Lets the user edit a count display style held in a working copy. The radio group and two seek
 * bars are mapped onto the copy's fields, and each change is reported through optional callbacks.
 * Tapping the title resets the copy, redraws the controls and passes it to block with dismiss
 * false. The back button passes the copy with dismiss true and closes the dialog.
 */
package com.zaltevio.recognize.ui.dialog

import adapter.bindClick
import android.content.Context
import android.view.View
import app.ui.binding.OptionsPanelBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.CountStyle
import app.dialog.BaseDialog
import app.ext.setOnProgressChanged
import android.widget.RadioGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CountStyleSettingDialog(
    context: Context,
    countStyle: CountStyle,
    block: (style: CountStyle, dismiss: Boolean) -> Unit
) : BaseDialog<OptionsPanelBinding>(
    context,
    View.inflate(context, R.layout.popup_count_style_setting, null),
    false
) {

    var style: CountStyle = countStyle.copy()

    var checkedChangeCallback: ((mode: Int, selected: Boolean) -> Unit)? = null
    var sizeChangeCallback: ((size: Int) -> Unit)? = null
    var alphaChangeCallback: ((alpha: Float) -> Unit)? = null

    init {
        // Runs before any listener is attached, so setting the initial control values fires no
        // callbacks.
        refreshViews(countStyle)
        binding.modeGroup.setOnCheckedChangeListener { group, checkedId -> onModeChecked(group, checkedId) }
        binding.contrastBar.setOnProgressChanged {
            // Progress maps to size with an offset of 10: progress 0 gives size 10 and progress 20
            // gives 30; refreshViews applies the inverse and clamps negatives to 0.
            style.size = 10 + it
            sizeChangeCallback?.invoke(style.size)
        }
        binding.brightnessBar.setOnProgressChanged {
            // Alpha is inverted: progress 0 gives alpha 1, progress 40 gives 0.6 and progress 100
            // gives 0.
            style.alpha = 1f - it / 100f
            alphaChangeCallback?.invoke(style.alpha)
        }
        binding.titleText.bindClick {
            style.reset()
            // The listeners are attached by now, so moving the controls here can fire the mode,
            // size and alpha callbacks as well as block.
            refreshViews(style)
            block(style, false)
        }
        binding.backButton.bindClick {
            block(style, true)
            dismissDialog()
        }
    }

    /**
     * Each listed id sets both flags. An id outside these four leaves the style unchanged, yet the
     * callback still fires with the current values.
     */
    fun onModeChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.outline -> { style.haveNumber = false; style.showType = 1 }
            R.id.outlineNumber -> { style.haveNumber = true; style.showType = 1 }
            R.id.check -> { style.haveNumber = false; style.showType = 0 }
            R.id.checkNumber -> { style.haveNumber = true; style.showType = 0 }
        }
        // The first argument is showType, so 1 means outline and 0 means check; the second is
        // whether numbers are shown.
        checkedChangeCallback?.invoke(style.showType, style.haveNumber)
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }

    fun refreshViews(style: CountStyle) {
        // showType 0 selects the check buttons and 1 the outline buttons; any other showType gives
        // id 0.
        val modeId = when {
            style.showType == 0 && style.haveNumber -> R.id.checkNumber
            style.showType == 0 && !style.haveNumber -> R.id.check
            style.showType == 1 && style.haveNumber -> R.id.outlineNumber
            style.showType == 1 && !style.haveNumber -> R.id.outline
            else -> 0
        }
        binding.modeGroup.check(modeId)
        val size = style.size - 10
        binding.contrastBar.progress = if (size < 0) 0 else size
        // This inverts the alpha listener: alpha 0.25 gives 100 - 25 = 75, and toInt truncates any
        // fraction.
        binding.brightnessBar.progress = 100 - (style.alpha * 100).toInt()
    }
}

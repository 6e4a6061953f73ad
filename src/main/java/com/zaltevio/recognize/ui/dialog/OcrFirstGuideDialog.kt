/*
 * Shows a full-screen guide popup over the screen. The guide image is sized and placed from the
 * screen width and two dimension resources. The confirm button dismisses it, and onDismissed
 * clears SettingsStore.isMultipleItemOcr.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.BindingPopupWindow
import app.ext.setOnSingleClick
import app.settings.SettingsStore
import app.ui.binding.ButtonImageBinding
import com.zaltevio.recognize.R
import ui.helper.DisplayUtils

class OcrFirstGuideDialog(context: Context) :
    BindingPopupWindow<ButtonImageBinding>(
        LayoutInflater.from(context).inflate(R.layout.dialog_ocr_first_guide, null),
        true
    ) {

    init {
        mDataBinding.run {
            // The popup covers the whole screen.
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            val pad = context.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q40)
            iconImage.layoutParams =
                (iconImage.layoutParams as ViewGroup.MarginLayoutParams).run {
                    // Integer arithmetic: for a 1080 px screen and pad 40, width is (1080 - 120) /
                    // 2 + 10 = 490, height 500, leftMargin 35.
                    width = (DisplayUtils.screenWidth - pad * 3) / 2 + 10
                    height = width + 10
                    leftMargin = pad - 5
                    topMargin = context.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q144) + pad - 5
                    // The edited params are assigned back to layoutParams so the view is laid out
                    // again with the new size.
                    this
                }
            confirmButton.setOnSingleClick {
                dismiss()
            }
        }
    }

    override fun onDismissed() {
        // The flag is cleared in the dismiss hook, not in the confirm click, so it resets on any
        // path that calls onDismissed.
        SettingsStore.isMultipleItemOcr = false
    }
}

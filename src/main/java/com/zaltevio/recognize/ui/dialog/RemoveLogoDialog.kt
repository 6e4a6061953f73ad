/*
 * Routes clicks on three views through onViewClick. A tap on subtitleView or closeButton sets the
 * shared OcrTextConstants texts, sends a cashier tracking event, opens the "/app/vipBlueForever"
 * route with showUpgrade false and showdialog true, and closes the dialog. A tap on titleView
 * calls closeCallback and then closes the dialog.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.RoundBinding
import com.hd.rectificationlib.R
import com.zaltevio.recognize.model.local.LocalPicToPDF
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.dialog.BaseDialog
import route.navigateToFragment
class RemoveLogoDialog(context: Context, private val closeCallback: () -> Unit) :
    BaseDialog<RoundBinding>(context, LayoutInflater.from(context).inflate(R.layout.dialog_remove_logo, null), true) {

    /**
     * Keeps the constructor context for use when navigating from the click handler.
     */
    private val context3 = context
    private val mMaxWidth = lazy { context3.resources.getDimensionPixelOffset(R.dimen.q710) }
    private val mMaxHeight = lazy { context3.resources.getDimensionPixelOffset(R.dimen.q1000) }
    private val mScaleWh = lazy { 1.0f * mMaxWidth.value / mMaxHeight.value }
    private val waterMarkPath = lazy { LocalPicToPDF.getWaterMarkPath() }

    init {
        // Assigning this dialog as the click listener is how taps on the bound views reach
        // onViewClick.
        binding.clickListener = this
    }

    override fun onViewClick(v: View) {
        if (v == binding.subtitleView || v == binding.closeButton) {
            // Set before tracking so the event carries these values, while tertiaryText goes out
            // as whatever it already holds.
            OcrTextConstants.primaryText = "文件扫描结果-一键去角标"
            OcrTextConstants.secondaryText = ""
            if (!TextUtils.isEmpty(OcrTextConstants.primaryText))
                EventTracker
                    .trackCashier(
                        "页面收银台",
                        OcrTextConstants.primaryText,
                        OcrTextConstants.tertiaryText
                    )

            navigateToFragment("/app/vipBlueForever")
                .withBoolean("showUpgrade", false)
                .withBoolean("showdialog", true)
                .navigation(context3)
            dismiss()
        } else if (v == binding.titleView) {
            // Called before dismiss, so the caller acts while the dialog is still showing.
            closeCallback()
            dismiss()
        }
    }
}

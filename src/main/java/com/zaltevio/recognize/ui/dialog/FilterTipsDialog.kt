/*
 * Shows a one-time filter guide popup above an anchor view for a fixed set of OCR types; a flag
 * stored per type and per single or multiple mode keeps it from appearing again.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.dialog.BindingPopupWindow
import app.binding.base.VariantBaseBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.utils.Preference

//筛选的引导
class FilterTipsDialog(context: Context) : BindingPopupWindow<VariantBaseBinding>(
    View.inflate(context, R.layout.dialog_filter_tips, null), true
) {

    val mWidth by lazy { context.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q594) }
    val mHeight by lazy { context.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q522) }

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    val mShowOcrTypes by lazy {
        arrayListOf(
            RCOcrType.ImportImageOcr,
            RCOcrType.CameraWords,
            RCOcrType.HandWriteOcr,
            RCOcrType.NumberOcr,
            RCOcrType.OCR_HCP,
            RCOcrType.OCR_CZCP,
            RCOcrType.OCR_DEFP,
            RCOcrType.OCR_ZZS,
            RCOcrType.OCR_CST_FP,
            RCOcrType.CameraScan,
            RCOcrType.ContractScan,
            RCOcrType.PhotoScan,
            RCOcrType.BillScan,
            RCOcrType.NoteScan,
            RCOcrType.TestPaperScan
        )
    }

    /** 显示筛选的提示 */
    fun showFilterTips(view: View, ocrType: RCOcrType, isMore: Boolean) {
        if (!mShowOcrTypes.contains(ocrType)) return
        // Separate keys per mode, so the single and multiple guides for one type are each shown
        // once.
        var isShow by Preference("filter-${if (isMore) "more" else "single"}-${ocrType.value}", false)
        if (isShow) return
        setWindowAlpha(0.6f)
        // The offsets assume content of mWidth by mHeight. For example, a 200x80 anchor and a
        // 300x260 popup give x = 100 - 150 = -50, which centers it, and y = -80 - 260 = -340,
        // which puts it just above the anchor.
        val xOffset = view.measuredWidth / 2 + (0 - mWidth / 2)
        val yOffset = 0 - view.measuredHeight - mHeight
        showAsDropDown(view, xOffset, yOffset)
        isShow = true
    }
}

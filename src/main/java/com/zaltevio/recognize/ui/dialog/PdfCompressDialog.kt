package com.zaltevio.recognize.ui.dialog

import app.ui.click2.ViewClickDispatcher
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.common3.EventTracker
import com.solnero.sensors.bean.HdClickType
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCCompressSize
import com.zaltevio.recognize.utils.FileUtils
import app.ui.binding.RadioGroupBinding2
import app.dialog.BaseDialog
import app.ext.setOnSingleClick
class PdfCompressDialog(
    context: Context,
    var compressSize: RCCompressSize,
    onSelect: (Int) -> Unit,
) : BaseDialog<RadioGroupBinding2>(context, LayoutInflater.from(context).inflate(R.layout.pdf_dialog_compress, null), false) {

    var selectedIndex: Int = 0

    init {

        // The options' clicks (ViewClickDispatcher case 12) go to onOptionClick with onSelect.
        mDataBinding.setClickHandler(ViewClickDispatcher(this, onSelect))

        // This handler only dismisses the dialog.
        mDataBinding.btnCancel.setOnSingleClick {

            dismissDialog()
        }

        // Each label pairs a level with its size from compressSize, in order from level 1 to level
        // 3.
        mDataBinding.originalSizeOption.text = "原始大小（${FileUtils.formatFileSize(compressSize.level1Size)}）"
        mDataBinding.lightCompressOption.text = "轻度压缩（${FileUtils.formatFileSize(compressSize.level2Size)}）"
        mDataBinding.deepCompressOption.text = "深度压缩（${FileUtils.formatFileSize(compressSize.level3Size)}）"
    }

    /** Tracks the chosen compression level, then reports it as 0 (original), 1 (light) or 2 (deep). */
    fun onOptionClick(v: View, onSelect: (Int) -> Unit) {
        // All three options are tracked before the selected-option check below, so the tracking
        // happens even when that check skips them.
        when (v) {
            mDataBinding.originalSizeOption -> EventTracker.trackClick("PDF预览", "", "", "原始大小", 0, "压缩", HdClickType.Button)
            mDataBinding.lightCompressOption -> EventTracker.trackClick("PDF预览", "", "", "轻度压缩", 0, "压缩", HdClickType.Button)
            mDataBinding.deepCompressOption -> EventTracker.trackClick("PDF预览", "", "", "深度压缩", 0, "压缩", HdClickType.Button)
        }
        // The option already selected is still tracked above, but it neither dismisses the dialog
        // nor reports a level.
        if (selectedIndex != v.id) {
            dismissDialog()
            // lightCompressOption maps to 1 and deepCompressOption to 2. Any other view,
            // including originalSizeOption, maps to 0.
            onSelect(when (v) {
                mDataBinding.lightCompressOption -> 1
                mDataBinding.deepCompressOption -> 2
                else -> 0
            })
        }
    }
}

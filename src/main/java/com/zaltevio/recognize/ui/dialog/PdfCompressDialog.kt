package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.ui.click2.ViewClickDispatcher
import com.zaltevio.recognize.model.bean.RCCompressSize
import com.zaltevio.recognize.utils.FileUtils
import app.ui.binding.RadioGroupBinding2
import app.dialog.BaseDialog
import app.ext.setOnSingleClick
class PdfCompressDialog(
    context: Context,
    var compressSize: RCCompressSize,
    onSelect: (Int) -> Unit,
) : BaseDialog<RadioGroupBinding2>(context, LayoutInflater.from(context).inflate(2131493297, null), false) {

    var selectedIndex: Int = 0

    init {

        // onSelect is passed to the dispatcher and is never called directly in this class.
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
}

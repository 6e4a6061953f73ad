/*
 * Shows a dialog with a share choice, a save choice and a title tap that only closes it; each
 * choice closes the dialog first and then runs the block the caller assigned.
 */
package com.zaltevio.recognize.ui.dialog

import adapter.bindClick
import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.TitleBarBinding3
import com.zaltevio.recognize.R
import app.dialog.BaseDialog

class CountImageShareDialog(context: Context) :
    BaseDialog<TitleBarBinding3>(
        context,
        LayoutInflater.from(context).inflate(R.layout.popup_count_image_share, null),
        false
    ) {

    /**
     * Both blocks default to no-ops, so unless the caller sets them a tap just closes the dialog.
     */
    var shareImageBlock: () -> Unit = {}
    var saveImageBlock: () -> Unit = {}

    init {
        binding.leftContainer.bindClick {
            dismissDialog()
            shareImageBlock()
        }
        binding.rightContainer.bindClick {
            dismissDialog()
            saveImageBlock()
        }
        binding.titleText.bindClick {
            dismissDialog()
        }
    }
}

/*
 * A popup menu of four text items for a recognition record. Each click runs its optional callback,
 * which the caller assigns after construction, and then dismisses the popup, so an unset callback
 * only closes it.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.BindingPopupWindow
import com.zaltevio.recognize.R
import app.ui.binding.FourTextBinding2
import app.ext.setOnSingleClick as doOnSingleClick

//识别记录内的更多操作
class IDMoreDialog constructor(context: Context, isMarked: Boolean) :
    BindingPopupWindow<FourTextBinding2>(LayoutInflater.from(context).inflate(R.layout.pop_id_more, null), true) {
    var onEdit: (() -> Unit)? = null
    var onShare: (() -> Unit)? = null
    var onMark: (() -> Unit)? = null
    var onDelete: (() -> Unit)? = null

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.apply {
            // The mark label is chosen once from isMarked and is not refreshed while the popup
            // lives.
            thirdText.setText(if (isMarked) context.getString(R.string.cancel_mark) else context.getString(R.string.mark))
            // Items map out of order: second edits, fourth shares, third marks, first deletes.
            this.secondText.doOnSingleClick {
                onEdit?.invoke()
                this@IDMoreDialog.dismiss()
            }
            fourthText.doOnSingleClick {
                onShare?.invoke()
                this@IDMoreDialog.dismiss()
            }
            thirdText.doOnSingleClick {
                onMark?.invoke()
                this@IDMoreDialog.dismiss()
            }
            firstText.doOnSingleClick {
                onDelete?.invoke()
                this@IDMoreDialog.dismiss()
            }
        }
    }
}

package com.zaltevio.recognize.ui.dialog

import app.dialog.BaseSlideDialog
import app.ui.binding.LinearLayoutBaseBinding
import app.ui.dialog.EditActions
import com.zaltevio.recognize.R

/**
 * Bottom sheet offered on an existing watermark: edit it, clear it, or cancel. Back key and
 * outside taps do not close it (see BaseBindingDialog.shouldCancel).
 */
class ClearWaterMarkDialog : BaseSlideDialog<LinearLayoutBaseBinding>(R.layout.dialog_clear_water_mark) {

    interface Callback {
        fun edit()
        fun clear()
    }

    var listener: Callback? = null

    override fun shouldCancel(): Boolean = false

    override fun initView() {
        binding.setData(object : EditActions {
            override fun edit() {
                dismissDialog(true)
                listener?.edit()
            }

            override fun clear() {
                dismissDialog(true)
                listener?.clear()
            }

            override fun cancel() {
                dismissDialog(true)
            }
        })
    }
}

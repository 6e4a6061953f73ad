/*
 * Confirms a successful save and offers two ways back to the main route, each of which dismisses
 * the dialog first. The left card also posts a pager change to index 0 on the event bus. The right
 * card passes the OCR type along as a serializable extra.
 */
package com.zaltevio.recognize.ui.dialog

import android.view.LayoutInflater
import adapter.bindClick
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseDialog
import app.ui.binding.RoundButtonBinding
import com.hd.rectificationlib.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCOcrType
import route.navigateTo

class SaveSuccessDialog(activity: AppCompatActivity, ocrType: RCOcrType) : BaseDialog<RoundButtonBinding>(
    activity,
    LayoutInflater.from(activity).inflate(R.layout.dialog_save_success, null), false
) {
    init {
        mDataBinding.run {
            closeButton.bindClick { dismiss() }
            leftCard.bindClick {
                dismiss()
                navigateTo("/app/main").navigation(activity)
                LiveEventBus.get<RCEvent.MainPagerChange>("KEY_MAIN_PAGER_CHANGED").post(RCEvent.MainPagerChange(0))
            }
            rightCard.bindClick {
                dismiss()
                navigateTo("/app/main").withSerializable("ocrType", ocrType).navigation(activity)
            }
        }
    }
}

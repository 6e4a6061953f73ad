/*
 * On success, hides the keyboard, closes the rename popup, runs its onConfirm and posts
 * RecordFresh on "KEY_RECORD_REFRESH" so observers reload.
 */
package com.zaltevio.recognize.ui.dialog

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.RCEvent
import app.ui.dialog.RenameRecordPopup
import util.StringUtils

/**
 * last is the name written back to recordName when the rename fails.
 */
internal class RCUpdateNewFolderCallback(
    val popup: RenameRecordPopup, val last: String
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // 关闭重命名弹窗
            StringUtils.hideKeyboard(popup.binding.inputField)
            popup.dismiss()
            popup.onConfirm()
            LiveEventBus.get<Any>("KEY_RECORD_REFRESH").post(RCEvent.RecordFresh)
        } else {
            // 恢复原名称
            popup.record.recordName = last
        }
    }
}

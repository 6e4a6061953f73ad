package com.zaltevio.recognize.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.RCEvent
import pdf.util.PdfUtils

/**
 * Creates an action to handle record save after saving completes
 * Sends OCR type event, executes exit action, shows save confirmation toast
 */
class SaveRecordAndExitAction(
    private val fragment: OCRResultPreViewFragment,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The OCR type event is posted before the exit action runs, and the toast is shown last.
        LiveEventBus.get<Any>("KEY_ADD_RECORD_OCR_TYPE")
            .post(RCEvent.AddRecordOcrType(fragment.bean.ocrType))
        action.invoke()
        PdfUtils.showToast("已自动保存到文档列表")
    }
}

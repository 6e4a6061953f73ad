/*
 * Reacts to a record chosen in the share dialog by navigating to a preview route, sending along
 * the result ids captured when the action was built.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

import app.nav.OcrRecordPostcard
import app.util.FontUtils

class ShareDialogRecordAction(private val fragment: OCRResultPreViewFragment, private val resultIds: ArrayList<String>) : (RCOcrRecordBean) -> Unit {
    override fun invoke(it: RCOcrRecordBean) {
        // The fragment's base activity is the navigation context; the postcard carries the strings
        // record and backToHome and a false flag, then adds idList and sets isShowFunc to false.
        val activity = fragment.baseActivity
        // Opens the PDF preview of the fragment's own record with the given result ids
        OcrRecordPostcard.buildRecordPostcard(
            fragment.bean,
            FontUtils.navigateToFragment("/app/pdfImagePreView"),
            "record",
            "backToHome",
            false,
        ).withStringArrayList("idList", resultIds)
            .withBoolean("isShowFunc", false)
            .navigation(activity)
    }
}

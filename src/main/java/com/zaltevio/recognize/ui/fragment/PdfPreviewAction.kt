/*
 * Callback that opens the PDF image preview for the fragment's record, passing the stored result
 * ids and hiding the preview's function controls.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import app.nav.OcrRecordPostcard
import app.util.FontUtils

/**
 * Opens the PDF image preview of the fragment's record with the given result ids.
 */
class PdfPreviewAction(
    private val fragment: MultipleImageOcrFragment,
    private val resultIds: ArrayList<String>,
) : (RCOcrRecordBean) -> Unit {
    /**
     * The fragment's recordBean must be set before this runs, since the !! throws a
     * NullPointerException otherwise.
     */
    override fun invoke(ocrRecordBean: RCOcrRecordBean) {
        val act = fragment.baseActivity
        OcrRecordPostcard.buildRecordPostcard(
            fragment.recordBean!!, FontUtils.navigateToFragment("/app/pdfImagePreView"),
            "record", "backToHome", false)
            .withStringArrayList("idList", resultIds)
            .withBoolean("isShowFunc", false)
            .navigation(act)
    }
}

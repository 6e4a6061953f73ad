/*
 * Opens the /app/ocr route with the page index, batch flag and OCR type as extras and the main_in
 * and main_out transition animations, then runs the optional follow-up block.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import com.hd.rectificationlib.R
import app.util.FontUtils
import com.zaltevio.recognize.model.bean.RCOcrType

internal class OcrNavigate(
    private val index: Int,
    private val batchOcr: Boolean,
    private val ocrType: RCOcrType,
    private val activity: AppCompatActivity,
    private val block: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        FontUtils.navigateTo("/app/ocr")
            .withInt("index", index)
            .withBoolean("batchOcr", batchOcr)
            .withSerializable("ocrType", ocrType)
            .withTransition(
                R.anim.main_in,
                R.anim.main_out,
            )
            .navigation(activity)
        // The block runs right after navigation is requested and is skipped when null; the
        // activity is not finished here, so any closing must happen inside the block.
        block?.invoke()
    }
}

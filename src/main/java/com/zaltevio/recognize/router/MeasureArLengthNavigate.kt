/*
 * Routes to the /app/MEASURE_AR_LENGTH fragment path, passing the OCR type as a serializable extra
 * under the key ocrType, then finishes the calling activity.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.zaltevio.recognize.model.bean.RCOcrType

internal class MeasureArLengthNavigate(
    private val ocrType: RCOcrType,
    private val context: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        FontUtils.navigateToFragment("/app/MEASURE_AR_LENGTH")
            .withSerializable("ocrType", ocrType)
            .navigation(context)
        context.finish()
    }
}

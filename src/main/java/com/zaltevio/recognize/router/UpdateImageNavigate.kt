/*
 * Routes to the /app/UpdateImage fragment path with the OCR type under the key ocrType, and leaves
 * the calling activity open.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.zaltevio.recognize.model.bean.RCOcrType

internal class UpdateImageNavigate(
    private val ocrType: RCOcrType,
    private val context: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        FontUtils.navigateToFragment("/app/UpdateImage").withSerializable("ocrType", ocrType).navigation(context)
    }
}

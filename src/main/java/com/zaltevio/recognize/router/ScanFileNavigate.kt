/*
 * Builds a route to the /app/scanFile fragment that carries the OCR type and any translation
 * languages, and starts it for a result.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType

internal class ScanFileNavigate(
    private val ocrType: RCOcrType,
    private val preDocumentTranslateLanguage: RCTranLangType?,
    private val postDocumentTranslateLanguage: RCTranLangType?,
    private val activity: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        val navigation = FontUtils.navigateToFragment("/app/scanFile")
            .withSerializable("paramTwo", ocrType)
        // Each language is attached only when it is non-null, so the target sees a missing key
        // rather than a null value.
        preDocumentTranslateLanguage?.let {
            navigation.withSerializable("preDocumentTranslateLanguage", it)
        }
        postDocumentTranslateLanguage?.let {
            navigation.withSerializable("postDocumentTranslateLanguage", it)
        }

        // 200 is passed as the request code, so the caller's result handling must match it.
        navigation.navigation(activity, 200)
    }
}

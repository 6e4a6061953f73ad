/*
 * Sends a quick OCR upload by deriving a parse type and an action from the OCR type, then passing
 * them with the language, file name and request body to OcrApi.quickOcr, attaching the user token
 * only for VIP users.
 */
package com.zaltevio.recognize.model.repository.impl

import android.text.TextUtils
import app.api2.OcrApi
import app.settings.SettingsStore
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCOcrBean
import com.zaltevio.recognize.model.bean.RCOcrType
import java.io.File
import okhttp3.RequestBody

/**
 * 对 Api 的封装
 */
suspend fun quickOcrRequest(
    ocrtype: RCOcrType,
    isVerticalWords: Boolean,
    ocrService: OcrApi,
    langtype: RCLangType,
    file: File,
    isoutfile: Int,
    body: RequestBody
): RCOcrBean {
    var parsetype = 0
    // Seven types (camera words, imported image, handwriting, camera scan and three PDF kinds)
    // switch parsetype to 2; every other type keeps 0.
    if (ocrtype == RCOcrType.CameraWords || ocrtype == RCOcrType.ImportImageOcr || ocrtype == RCOcrType.HandWriteOcr
        || ocrtype == RCOcrType.CameraScan || ocrtype == RCOcrType.PdfOcr || ocrtype == RCOcrType.PdfPb || ocrtype == RCOcrType.PdfJc
    ) {
        parsetype = 2
    }
    var action = ocrtype.ocr
    // A null or empty action on the OCR type falls back to "ocr".
    if (TextUtils.isEmpty(action)) {
        action = "ocr"
    }
    // Only the file's name goes in the parameters, while its content travels in body; vertical
    // text maps to 1, otherwise 0.
    return ocrService.quickOcr(
        action,
        langtype.value,
        file.name,
        isoutfile,
        2,
        parsetype,
        if (isVerticalWords) 1 else 0,
        "none",
        if (SettingsStore.user.isVip() && !TextUtils.isEmpty(SettingsStore.user.usertoken)) SettingsStore.user.usertoken else null,
        body
    )
}

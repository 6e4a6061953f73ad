/*
 * Handles a finished conversion record. It first broadcasts the fragment's ocr type, then opens
 * one of three result destinations chosen by that type, and finally closes the current activity.
 */
package com.zaltevio.recognize.ui.fragment

import android.annotation.SuppressLint
import app.nav.OcrRecordPostcard
import app.util.FontUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType

internal class QuickTransformResultHandler(private val fragment: QuickTransformFragment) :
    (RCOcrRecordBean) -> Unit {
    @SuppressLint("CheckResult")
    override fun invoke(it: RCOcrRecordBean) {
        // The event goes out before navigation, for every ocr type, under the
        // "KEY_ADD_RECORD_OCR_TYPE" key.
        LiveEventBus.get<RCEvent.AddRecordOcrType>(
            "KEY_ADD_RECORD_OCR_TYPE",
        ).post(RCEvent.AddRecordOcrType(fragment.ocrType))
        //视频转音频，直接转文本跳转到结果页面
        when (fragment.ocrType) {
            // Both audio-to-text types open the office preview destination.
            RCOcrType.VideoVoice2Text, RCOcrType.ImportAudio2Text -> {
                OcrRecordPostcard.buildRecordPostcard(
                    it,
                    FontUtils.navigateToFragment("/app/officePreview"),
                    "paramOne",
                    "paramTwo",
                    false,
                ).navigation(fragment.baseActivity)
            }

            // Both audio translation types open the translation result, with "fromMainProcess" set
            // to false and an empty "idList" added.
            RCOcrType.VideoVoiceTranslate, RCOcrType.ImportAudio2Translate -> {
                OcrRecordPostcard.buildRecordPostcard(
                    it,
                    FontUtils.navigateToFragment("/app/translationResult"),
                    "paramOne",
                    "fromOcrResult",
                    false
                ).withBoolean("fromMainProcess", false)
                    .withStringArrayList("idList", arrayListOf<String>()).navigation(fragment.baseActivity)
            } else -> {
                // Every other type, including the document-to-PDF conversions, falls through to
                // the quick transform result destination.
                OcrRecordPostcard.buildRecordPostcard(
                    it, FontUtils.navigateToFragment("/app/quickTransformResult"),
                    "paramOne",
                    "isToOtherInMain", false
                ).navigation(fragment.baseActivity)
            }
        }
        // Runs right after navigation starts on every branch, so the activity that started the
        // conversion does not stay in the back stack.
        fragment.baseActivity.finish()
    }
}

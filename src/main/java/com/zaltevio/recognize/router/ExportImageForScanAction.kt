/*
 * Handles image paths chosen for import recognition. On free trial it first logs a tracking event,
 * then routes to login when SettingsStore.user.needBindVirtual() holds, and otherwise builds one
 * RCOcrResultBean per path and opens automatic cropping. Free-trial results are built inline from
 * SettingsStore settings, while regular results come from OcrResultFactory.
 */
package com.zaltevio.recognize.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import app.common3.EventTracker
import app.common3.OcrResultFactory
import app.settings.SettingsStore
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType

class ExportImageForScanAction(private val activity: AppCompatActivity) :
    Function3<Activity, ArrayList<String>, Boolean, Unit> {
    override fun invoke(
        context: Activity,
        mediaItems: ArrayList<String>,
        isFreeTrial: Boolean
    ) {
        if (isFreeTrial) {
            // Tracking runs before the login check, so a free-trial import is logged even when the
            // user is then sent to login.
            EventTracker.trackEvent(
                "导入图片识别",
                null, null, "免费体验",
                0,
                null, null
            )
        }
        if (SettingsStore.user.needBindVirtual()) {
            FontUtils.navigateTo("/app/login")
                .withBoolean("isBindMobile", false)
                .navigation(activity)
        } else {
            // Each free-trial bean gets an empty recordId, the album path as originalFile, and
            // SettingsStore.rotation read afresh for every item; the isFreeTrial flag is also
            // forwarded to openCropAuto.
            val list2 = if (isFreeTrial) {
                val ocrType = RCOcrType.ImportImageOcr
                mediaItems.map { albumPath ->
                    val isEnhance = ocrType == RCOcrType.ImportImageOcr || !SettingsStore.crop
                    val direction = SettingsStore.rotation
                    RCOcrResultBean(
                        ocrType = ocrType,
                        recordId = "",
                        originalFile = albumPath,
                        isCropAll = isEnhance,
                        rotate = direction
                    )
                }.let { ArrayList(it) }
            } else {
                OcrResultFactory.createResults(mediaItems, RCOcrType.ImportImageOcr)
            }
            RouterUtils.openCropAuto(context, list2, RCOcrType.ImportImageOcr, isFreeTrial)
        }
    }
}

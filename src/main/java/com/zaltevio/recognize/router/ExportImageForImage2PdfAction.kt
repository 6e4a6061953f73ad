/*
 * Acts as the callback that receives selected image paths for the image-to-PDF flow. If
 * SettingsStore.user.needBindVirtual() holds, it sends the user to the login route; otherwise it
 * opens automatic cropping with results built for RCOcrType.PicToPDF.
 */
package com.zaltevio.recognize.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import app.common3.OcrResultFactory
import app.settings.SettingsStore
import com.zaltevio.recognize.model.bean.RCOcrType

class ExportImageForImage2PdfAction(private val activity: AppCompatActivity) :
    Function3<Activity, ArrayList<String>, Boolean, Unit> {
    override fun invoke(
        context: Activity,
        mediaItems: ArrayList<String>,
        isFreeTrial: Boolean
    ) {
        // The login route takes priority, and no OCR results are built in that branch.
        if (SettingsStore.user.needBindVirtual()) {
            FontUtils.navigateTo("/app/login")
                .withBoolean("isBindMobile", false)
                .navigation(activity)
        } else {
            RouterUtils.openCropAuto(
                context,
                OcrResultFactory.createResults(mediaItems, RCOcrType.PicToPDF),
                RCOcrType.PicToPDF,
                false
            )
        }
    }
}

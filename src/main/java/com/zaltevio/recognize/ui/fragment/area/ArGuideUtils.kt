/*
 * Shows a four-step AR video guide once per measurement type. It is keyed on a persisted
 * SettingsStore flag for each ArType, and the dialog's callback clears that flag.
 */
package com.zaltevio.recognize.ui.fragment.area

import androidx.appcompat.app.AppCompatActivity
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.dialog.VideoTipDialog
import app.ui.dialog.VideoTipsData
import app.settings.SettingsStore

object ArGuideUtils {

    // Shows the AR guide videos until the user finishes them once for the given type.
    fun showGuide(activity: AppCompatActivity, type: ArType) {
        // Each ArType maps to its own flag, so finishing the area guide leaves the width and
        // height guides pending.
        val showGuide = when (type) {
            ArType.Area -> SettingsStore.AR_AREA_GUIDE
            ArType.Width -> SettingsStore.AR_WIDTH_GUIDE
            ArType.Height -> SettingsStore.AR_HEIGHT_GUIDE
        }
        if (!showGuide) return
        val guide1 = VideoTipsData("ar_guide_1.mp4", R.drawable.preview_ar_guide_1, "请确保测量环境光线照明良好", 1)
        val guide2 = VideoTipsData("ar_guide_2.mp4", R.drawable.preview_ar_guide_2, "请确保被测物体有纹理，以便更好识别", 2)
        val guide3 = VideoTipsData("ar_guide_3.mp4", R.drawable.preview_ar_guide_3, "缓慢移动手机，寻找物体所在平面", 3)
        val guide4 = VideoTipsData(
            "ar_guide_4.mp4",
            R.drawable.preview_ar_guide_4,
            "出现白球时，即可点击添加测量点",
            4,
            "开始测量"
        )
        // The callback clears only the flag for this type; if it never runs, the guide shows again
        // on the next call.
        VideoTipDialog(activity, listOf(guide1, guide2, guide3, guide4), {
            when (type) {
                ArType.Area -> SettingsStore.AR_AREA_GUIDE = false
                ArType.Width -> SettingsStore.AR_WIDTH_GUIDE = false
                ArType.Height -> SettingsStore.AR_HEIGHT_GUIDE = false
            }
        }).showCenter()
    }
}

/*
 * After a short suspend, this shows the next-page tip popup only while the settings flag is unset,
 * setting the flag first so the tip appears once.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.Gravity
import androidx.core.widget.PopupWindowCompat
import app.settings.SettingsStore
import com.hd.rectificationlib.R
import kotlinx.coroutines.delay

suspend fun OCRResultPreViewFragment.scrollToNextTip() {
    delay(50)
    if (!SettingsStore.isScrollToNextPageShow) {
        // 记录已经显示过了
        SettingsStore.isScrollToNextPageShow = true

        // The negative vertical offset is two dimension sizes plus the bar's measured height,
        // which lifts the popup above the bottom bar, aligned to the end edge.
        PopupWindowCompat.showAsDropDown(
            nextPagePop.value,
            binding.llResultBottom,
            0,
            -resources.getDimensionPixelOffset(R.dimen.q1068) - resources.getDimensionPixelOffset(R.dimen.q314) - binding.llResultBottom.measuredHeight,
            Gravity.END
        )
    }
}

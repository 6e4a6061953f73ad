/*
 * A JzvdStd player that inflates its own layout in place of the standard one and marks the Wi-Fi
 * tip dialog as already shown.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.util.AttributeSet

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.zaltevio.recognize.R

class NoControlVideo  @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : JzvdStd(context, attrs) {

    init {
        // Set through the Jzvd class, so the flag is shared by every player in the process.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
    }

    override fun getLayoutId() = R.layout.layout_play_video_nocontrol

}

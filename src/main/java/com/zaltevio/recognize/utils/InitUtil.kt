package com.zaltevio.recognize.utils

import app.common3.EventTracker

/** Hooks the host app gives the album module at start. */
object InitUtil {
    /** Album button taps (e.g. "导入"), reported as clicks of the album page. */
    val albumUtilCallBack: (String) -> Unit = { name ->
        EventTracker.trackClick(title = "相册", name = name)
    }
}

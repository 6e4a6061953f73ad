package com.zaltevio.recognize.utils

/** Hooks the host app gives the album module at start. */
object InitUtil {
    /** Album button taps (e.g. "导入"), reported as album events ([AlbumEventCallback]). */
    val albumUtilCallBack: (String) -> Unit = AlbumEventCallback
}

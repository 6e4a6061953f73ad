package com.zaltevio.recognize.utils

import com.google.gson.Gson

object MergeRequestBeanUtil {
    @JvmStatic
    val gson: Gson by lazy { DebugParams.createGson() }
}

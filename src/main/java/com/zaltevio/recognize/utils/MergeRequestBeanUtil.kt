/*
 * Holds one shared Gson instance with default settings, created on first access.
 */
package com.zaltevio.recognize.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object MergeRequestBeanUtil {
    @JvmStatic
    val gson: Gson by lazy { GsonBuilder().create() }
}

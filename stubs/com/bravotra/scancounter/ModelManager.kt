/*
 * Stand-in for the vendor on-device counting SDK com.bravotra.scancounter (a native detection model,
 * not served). Keeper of the downloadable counting models; here it only records the
 * folder where model files are stored and the listener, and names a model's file in that folder.
 */
package com.bravotra.scancounter

import com.bravotra.scancounter.bean.ModelBean
import java.io.File

object ModelManager {

    /** Told about model list and download changes. */
    interface OnModeManageListener

    @Volatile
    var storeRoot: String? = null
        private set

    private var listener: OnModeManageListener? = null

    @JvmStatic
    fun initialize(rootPath: String) {
        storeRoot = rootPath
    }

    @JvmStatic
    fun setOnModeManageListener(listener: OnModeManageListener?) {
        this.listener = listener
    }

    /** Where the file of [model] is kept: <root>/scancounter/<model id>. */
    @JvmStatic
    fun getModelFileStorePath(model: ModelBean): String =
        File(File(storeRoot ?: "", "scancounter"), model.id.toString()).path
}

/*
 * Stand-in for the vendor on-device counting SDK com.bravotra.scancounter (a native detection model,
 * not served). No detector can run here: a model never loads, and a run ends at once with no
 * results (the listener's onEnd gets null).
 */
package com.bravotra.scancounter

import android.graphics.Bitmap
import com.bravotra.scancounter.bean.Result

object ScanCounter {

    /** Told when a counting run starts and ends (results: the counted objects, or null). */
    interface OnScanListener {
        fun onStart()

        fun onEnd(results: ArrayList<Result>?)
    }

    @Volatile
    var initialized = false
        private set

    @JvmStatic
    fun initialize() {
        initialized = true
    }

    /** Loads the model file at [modelPath]; false: no model can be loaded here. */
    @JvmStatic
    fun loadModel(modelPath: String?): Boolean = false

    /** Counts the objects in [bitmap] scoring at least [minScore]; here the run ends with no results. */
    @JvmStatic
    fun runModel(bitmap: Bitmap?, minScore: Float, listener: OnScanListener?) {
        listener?.onStart()
        listener?.onEnd(null)
    }
}

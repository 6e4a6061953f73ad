/*
 * Stand-in for the vendor on-device counting SDK com.bravotra.scancounter (a native detection model,
 * not served). No detector can run here: the counter only records that it was
 * initialised.
 */
package com.bravotra.scancounter

object ScanCounter {

    @Volatile
    var initialized = false
        private set

    @JvmStatic
    fun initialize() {
        initialized = true
    }
}

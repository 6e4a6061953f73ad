/*
 * Scan states, where each constant's value string equals its own name.
 */
package com.zaltevio.recognize.model.bean

enum class RCEnScanStatus (var value: String) {
    NEED_INIT("NEED_INIT"),

    SCANNING("SCANNING"),

    SCANNED("SCANNED");

}

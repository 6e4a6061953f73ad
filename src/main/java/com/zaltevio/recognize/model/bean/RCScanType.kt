/*
 * Two scan modes, each carrying a value string equal to its name.
 */
package com.zaltevio.recognize.model.bean

enum class RCScanType(var value: String) {
    DB_SCAN("DB_SCAN"),
    FULL_SCAN("FULL_SCAN")
}

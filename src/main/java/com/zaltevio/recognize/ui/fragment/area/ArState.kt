/*
 * Outcomes of an AR availability check: ready, unsupported, or needing install or update.
 */
package com.zaltevio.recognize.ui.fragment.area

enum class ArState {
    AR_READY,
    AR_NOT_SUPPORT,
    AR_NEED_INSTALL_OR_UPDATE
}

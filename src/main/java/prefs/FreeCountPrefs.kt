package prefs

import app.settings.SettingsStore

/** The one-time free uses of two recognition types, kept in [SettingsStore]. */
object FreeCountPrefs {
    /** Free uses left of taxi-receipt recognition (OCR_CZCP). */
    fun czcpFreeCount(): Int = SettingsStore.czcpFreeCount

    /** Free uses left of VIN recognition (OCR_VIN). */
    fun vinFreeCount(): Int = SettingsStore.vinFreeCount
}

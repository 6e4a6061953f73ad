/*
 * Reads and writes the stored VipPackage through SettingsStore.foreverPkg and keeps no copy of its
 * own.
 */
package com.zaltevio.recognize.model.bean

import com.zaltevio.recognize.global.VipPackage
import app.settings.SettingsStore

object ForeverPkgProvider {
    fun get(): VipPackage {
        return SettingsStore.foreverPkg
    }

    fun save(vipPackage: VipPackage) {
        SettingsStore.foreverPkg = vipPackage
    }
}

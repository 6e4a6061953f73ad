/*
 * Inside callSafely, resolves an access key, stores it as the access token, sets the A/B name from
 * the channel, then saves PackageForever.
 */
package com.zaltevio.recognize.ui.activity

import app.channel.isUtmChannel
import com.zaltevio.recognize.global.PackageForever
import com.zaltevio.recognize.model.bean.ForeverPkgProvider
import kotlinx.coroutines.delay
import app.settings.SettingsStore

suspend fun MainActivity.MainViewModel.fetchPkgInfo() {
    this.callSafely {
        val key = SettingsStore.cachedAccessKey
        val acessKey =
            if ("no-set" == key) {
                delay(3000)
                userRepository.fetchAccessKey()
            } else {
                key
            }

        SettingsStore.accessToken = acessKey

        SettingsStore.abName = if (isUtmChannel()) "B" else "A"
        ForeverPkgProvider.save(PackageForever)

    }
}

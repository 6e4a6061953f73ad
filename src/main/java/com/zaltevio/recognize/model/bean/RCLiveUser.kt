package com.zaltevio.recognize.model.bean

import androidx.lifecycle.MutableLiveData
import app.settings.SettingsStore

class RCLiveUser(user: RCUser) : MutableLiveData<RCUser>() {
    init {
        value = user
    }

    /**
     * Reads never return null: an unset value yields a new empty RCUser.
     */
    override fun getValue() = super.getValue() ?: RCUser()

    // Every update is also written to the settings store, falling back to an empty user
    override fun setValue(value: RCUser?) {
        val user = value ?: RCUser()
        SettingsStore.user = user
        super.setValue(user)
    }
}

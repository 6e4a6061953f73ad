/*
 * Extension on ImagePathsViewModel that loads the saved history list from
 * SettingsStore.historyPreference and publishes it through imagePaths. The work runs in
 * viewModelScope, wrapped in callSafely and ioExecute. It picks a read path from the runtime type
 * of the preference default, and the decoded list is posted only after that read completes.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore
import app.settings.StringListToken
import app.ui.hilt.ImagePathsViewModel
import com.zaltevio.recognize.ext.ioExecute
import kotlinx.coroutines.launch

fun ImagePathsViewModel.loadData() {
    viewModelScope.launch {
        callSafely(true){
            ioExecute {
                val preference = SettingsStore.historyPreference
                // Primitive defaults are read directly from SharedPreferences, anything else is stored as JSON
                val list: ArrayList<String> = when (val default: Any? = preference.default) {
                    is Long -> preference.preferences.getLong(preference.key, default) as ArrayList<String>
                    is String -> preference.preferences.getString(preference.key, default) as ArrayList<String>
                    is Int -> preference.preferences.getInt(preference.key, default) as ArrayList<String>
                    is Boolean -> preference.preferences.getBoolean(preference.key, default) as ArrayList<String>
                    is Float -> preference.preferences.getFloat(preference.key, default) as ArrayList<String>
                    else -> if (!preference.preferences.contains(preference.key)) {
                        // The key was never written, so the preference's default object is
                        // returned as the list and no JSON parsing happens.
                        default as ArrayList<String>
                    } else {
                        val json = preference.preferences.getString(preference.key, preference.gson.toJson(default))
                        // StringListToken supplies the generic type, so Gson builds an
                        // ArrayList<String> and not a list of raw objects.
                        preference.gson.fromJson<ArrayList<String>>(json!!, StringListToken().type)
                    }
                }
                // postValue may be called off the main thread; LiveData observers receive the list
                // on the main thread afterwards.
                imagePaths.postValue(list)
            }
        }
    }

}

package com.zaltevio.recognize.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty
import app.util.FontUtils

class Preference<T:Any>(val name: String, private val default: T) {
    /**
     * Created on first access. Any data left in the "profile" preferences is imported into MMKV
     * and then cleared, so later instances skip the import.
     */
    private val prefs: SharedPreferences by lazy {
        val kv = MMKV.mmkvWithID("SharedPreferences_Migrated_MMKV")
        val oldSp = FontUtils.appContext.getSharedPreferences("profile", Context.MODE_PRIVATE)
        if (oldSp.all.isNotEmpty()) {
            kv.importFromSharedPreferences(oldSp)
            // commit clears synchronously, so the next instance finds the old file empty.
            oldSp.edit().clear().commit()
        }
        kv
    }
    private val gson by lazy {
        GsonBuilder().create()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putValue(name, value)

    private fun putValue(name: String,value: T){
        with(prefs.edit()) {
            when(value){
                is Long -> putLong(name,value)
                is String -> putString(name,value)
                is Int ->putInt(name,value)
                is Boolean -> putBoolean(name,value)
                is Float -> putFloat(name,value)
                else -> {
                    // Values other than Long, String, Int, Boolean and Float are stored as JSON
                    // strings.
                    val json = gson.toJson(value)
                    putString(name,json)
                }
            }
        }
    }

}

package com.zaltevio.recognize.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import kotlin.reflect.KProperty
import app.util.FontUtils

/**
 * A stored setting used as a property delegate: Long, String, Int, Boolean and Float values are
 * kept natively, anything else as JSON read back with [type] (the default's class when not given).
 */
class Preference<T:Any>(val name: String, val default: T, private val type: Type? = null) {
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
    val gson: Gson by lazy {
        GsonBuilder().create()
    }

    /** The stored key, the default and the store, as the callers that read a setting by hand name them. */
    val key: String get() = name
    val defaultValue: T get() = default
    val preferences: SharedPreferences get() = prefs
    fun sharedPreferences(): SharedPreferences = prefs
    fun gson(): Gson = gson

    /** The stored value, read and written at once. */
    var value: T
        get() = getPreference(name, default)
        set(value) = putValue(name, value)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getPreference(name, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putValue(name, value)

    /** For Java callers, which write a delegated setting as delegate.setValue(property, value). */
    fun setValue(property: KProperty<*>, value: T) = putValue(name, value)

    @Suppress("UNCHECKED_CAST")
    private fun getPreference(name: String, default: T): T = with(prefs) {
        when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default) ?: default
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> if (!contains(name)) {
                default
            } else {
                // An enum constant with a body has its own subclass; Gson needs the enum class.
                val cls = default.javaClass.let { if (default is Enum<*> && !it.isEnum) it.superclass else it }
                gson.fromJson<T>(getString(name, gson.toJson(default)), type ?: cls) ?: default
            }
        }
    } as T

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

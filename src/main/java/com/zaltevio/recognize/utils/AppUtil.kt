package com.zaltevio.recognize.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.TextUtils
import app.util.FontUtils
import java.util.UUID

/**
 * Facts about the installed app and the device: the distribution channel, a stable device id and
 * the name of a process.
 */
object AppUtil {

    private var channelName: String? = null

    /**
     * The channel the APK was built for (e.g. "HuaWei", "VIVO", "TouTiao"), from the manifest's
     * UMENG_CHANNEL meta-data; "" when the manifest names none.
     */
    @JvmStatic
    fun getChannelName(): String {
        channelName?.let { return it }
        val context = FontUtils.appContext
        val name = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
        channelName = name
        return name
    }

    /**
     * The device id sent with requests: ANDROID_ID, or, where the system gives none, a random id
     * kept in the app's preferences so it stays the same.
     */
    val uniqueId: String
        @JvmName("uniqueIdNow") get() = getUniqueId()

    @JvmStatic
    fun getUniqueId(): String {
        val context = FontUtils.appContext
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
        if (!TextUtils.isEmpty(androidId)) return androidId!!
        val prefs = context.getSharedPreferences("app_unique_id", Context.MODE_PRIVATE)
        return prefs.getString("unique_id", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString("unique_id", it).apply()
        }
    }

    /** The name of the process with the given pid, or null when it is not found. */
    @JvmStatic
    fun getProcessName(context: Context, pid: Int): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}

/*
 * Builds the signed JSON body for a request that merges files into one output document. The bean
 * is serialized with the shared Gson and read back into a TreeMap. A url field is added from all
 * file URLs, then a datasign field. The datasign is the MD5 of the sorted fields plus a salt, and
 * the map is serialized again.
 */
package com.zaltevio.recognize.model.bean

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zaltevio.recognize.utils.MergeRequestBeanUtil
import common.md5
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.settings.SettingsStore

data class RCMergeWordBody(
    val tasktype: String,
    val fileinfo: ArrayList<RCFileInfoBean>,
    val outputfileextension: String = "docx",
    val parainfo: String = "output",
    var usertoken: String? = if (SettingsStore.user.isVip() && !TextUtils.isEmpty(SettingsStore.user.usertoken)) SettingsStore.user.usertoken else null
): RCBaseRequestBean() {
    override fun toRequestBody(): RequestBody {
        val json = MergeRequestBeanUtil.gson.toJson(this)
        // The TreeMap sorts keys alphabetically, which fixes the signing order; numbers come back
        // as Double, hence the conversions below.
        val bodyTreeMap = MergeRequestBeanUtil.gson.fromJson<TreeMap<String, Any>>(json, object : TypeToken<TreeMap<String, Any>>(){}.type)
        val urlBuilder = StringBuilder().apply {
            fileinfo.forEach {
                append(it.url)
            }
        }
        // File URLs are joined with no separator, e.g. "u1" and "u2" give "u1u2".
        bodyTreeMap["url"] = urlBuilder.toString()
        // Sign every field except fileinfo, in key order, with the salt appended
        val dataSignBuilder = StringBuilder().apply {
            bodyTreeMap.entries.forEach {
                if (it.key != "fileinfo") {
                    append("&")
                    append(it.key)
                    append("=")
                    // Fractions are truncated, so 2.0 is signed as 2; lists and objects are signed
                    // as their JSON text.
                    append(when(val value = it.value) {
                        is Long, is String, is Int,is Boolean -> value
                        is Float -> value.toInt()
                        is Double -> value.toInt()
                        else -> MergeRequestBeanUtil.gson.toJson(value)
                    })
                }
            }
            // Drops the leading "&".
            deleteCharAt(0)
            append("SIGN_SALT_PLACEHOLDER")
        }
        bodyTreeMap["datasign"] = dataSignBuilder.toString().md5()
        val resultJson = MergeRequestBeanUtil.gson.toJson(bodyTreeMap)
        return resultJson.toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
    }
}

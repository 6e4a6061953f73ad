package com.zaltevio.recognize.utils

import app.common3.HashUtils
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Turns a request bean into the signed JSON body the server expects: the bean's fields in key
 * order, signed as "k1=v1&k2=v2..." plus the salt (the same rule as RCMergeWordBody), with the MD5
 * added as datasign.
 */
object ConvertObjectToMap {
    @JvmStatic
    fun toSignedBody(bean: Any): RequestBody {
        val json = MergeRequestBeanUtil.gson.toJson(bean)
        val bodyTreeMap = MergeRequestBeanUtil.gson.fromJson<java.util.TreeMap<String, Any?>>(json, object : TypeToken<java.util.TreeMap<String, Any?>>() {}.type)
            ?: java.util.TreeMap()
        val dataSignBuilder = StringBuilder()
        bodyTreeMap.entries.forEach {
            // Null fields are left out of the JSON, so they are not signed either.
            val value = it.value ?: return@forEach
            dataSignBuilder.append("&").append(it.key).append("=")
            // Whole numbers are signed without the decimal part, as Gson reads them back as Double.
            dataSignBuilder.append(when (value) {
                is Long, is String, is Int, is Boolean -> value
                is Float -> if (value % 1f == 0f) value.toLong() else value
                is Double -> if (value % 1.0 == 0.0) value.toLong() else value
                else -> MergeRequestBeanUtil.gson.toJson(value)
            })
        }
        if (dataSignBuilder.isNotEmpty()) dataSignBuilder.deleteCharAt(0)
        dataSignBuilder.append("SIGN_SALT_PLACEHOLDER")
        bodyTreeMap["datasign"] = HashUtils.md5(dataSignBuilder.toString())
        return MergeRequestBeanUtil.gson.toJson(bodyTreeMap)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}

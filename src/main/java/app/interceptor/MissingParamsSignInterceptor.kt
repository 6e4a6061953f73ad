/*
 * Adds missing timestamp, deviceid and productinfo query parameters, then signs every query
 * parameter and appends the result as a datasign query parameter before passing the request on.
 * Parameters already in the URL are never overwritten. The signature is the MD5 of the parameters
 * sorted by name, joined as key=value with &, followed by a fixed salt.
 */
package app.interceptor

import app.common3.HashUtils
import app.settings.SettingsStore
import com.zaltevio.recognize.utils.AppUtil
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.TreeMap

/**
 * 签名参数拦截器
 */
class MissingParamsSignInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        val request: Request = chain.request()
        val url = request.url

        val _url = url.newBuilder()

        val queryParameterNames = url.queryParameterNames
        if (!queryParameterNames.contains("timestamp")) {
            // The clock is shifted by SettingsStore.serverTimeOffset and divided down to whole
            // seconds; an adjusted 12345678 ms becomes 12345.
            val timestamp: Long = (System.currentTimeMillis() + SettingsStore.serverTimeOffset) / 1000

            _url.addQueryParameter("timestamp", timestamp.toString())
        }

        if (!queryParameterNames.contains("deviceid")) {
            _url.addQueryParameter("deviceid", AppUtil.uniqueId)
        }

        if (!queryParameterNames.contains("productinfo")) {
            _url.addQueryParameter(
                "productinfo",
                "10420B80BA5A009A1B77135AEB486BAE0C05A294ED83AD5B8C7AC09A4DAAE781"
            )
        }

        // TreeMap sorts names in natural String order, so URL order doesn't change the signature;
        // a repeated name signs only its first value, and a name without a value is left out.
        val queryMap: MutableMap<String, String> = TreeMap()
        val finalUrl = _url.build()
        for (_key in finalUrl.queryParameterNames) {
            val _value = finalUrl.queryParameter(_key) ?: continue
            queryMap[_key] = _value
        }

        // For b=2 and a=1 this builds "&a=1&b=2"; the leading & is removed below.
        val sb = StringBuilder()
        for (key in queryMap.keys) {
            sb.append("&").append(key).append("=")
            sb.append(queryMap[key])
        }

        // 以 & 连接的字符串，去掉第一个 &
        sb.deleteCharAt(0)

        // 追加盐值后计算签名
        val dataSign = HashUtils.md5(sb.append("SIGN_SALT_PLACEHOLDER").toString())

        // datasign is added after hashing, so it never enters its own signature.
        val newUrl = finalUrl.newBuilder()
            .addQueryParameter("datasign", dataSign)
            .build()

        val newReq = request.newBuilder().url(newUrl).build()
        return chain.proceed(newReq)
    }

}

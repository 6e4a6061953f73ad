/*
 * Signs a request the same way, sorting query parameters and hashing them with a salt, but sends
 * each signed pair and datasign as request headers. A non-empty "none" parameter strips the
 * collected names from the URL so their values travel only in headers. A timestamp already in the
 * query is kept, while deviceid and productinfo are always overwritten.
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
class SignParamsInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        var request: Request = chain.request()
        var url = request.url
        // The builder starts from the existing headers, so the added pairs sit beside any headers
        // with the same name and don't replace them.
        val headerBuilder = request.headers.newBuilder()

        // 以键值对的形式存储在 map 中，并且 key 按字母顺序排列
        val queryMap: MutableMap<String, Any> = TreeMap()
        for (_key in url.queryParameterNames) {
            val _value = url.queryParameter(_key) ?: continue
            queryMap[_key] = _value
        }

        // 带有非空 none 参数时，从 url 中移除全部查询参数
        if ((queryMap["none"]?.toString() ?: "").isNotEmpty()) {
            for (_key in queryMap.keys) {
                url = url.newBuilder().removeAllQueryParameters(_key).build()
            }
            queryMap.remove("none")
        }

        // A timestamp taken from the query stays a string; otherwise a Long of offset-adjusted
        // seconds is used.
        if (!queryMap.containsKey("timestamp")) {
            queryMap["timestamp"] = (SettingsStore.serverTimeOffset + System.currentTimeMillis()) / 1000
        }
        queryMap["deviceid"] = AppUtil.uniqueId
        queryMap["productinfo"] =
            "10420B80BA5A009A1B77135AEB486BAE0C05A294ED83AD5B8C7AC09A4DAAE781"

        val sb = StringBuilder()
        for (key in queryMap.keys) {
            sb.append("&").append(key).append("=")
            sb.append(queryMap[key])
            // Each signed pair also becomes a header; addUnsafeNonAscii lets its value hold
            // non-ASCII characters.
            headerBuilder.addUnsafeNonAscii(key, queryMap[key].toString())
        }

        // 以 & 连接的字符串，去掉第一个 &
        sb.deleteCharAt(0)

        // 追加盐值后计算签名
        val dataSign = HashUtils.md5(sb.append("SIGN_SALT_PLACEHOLDER").toString())

        // The header is added after the loop, so datasign is not part of its own input.
        headerBuilder.add("datasign", dataSign)
        // Without none, the URL is the original; otherwise it is the stripped copy.
        request = request.newBuilder().url(url).headers(headerBuilder.build()).build()
        return chain.proceed(request)
    }

}

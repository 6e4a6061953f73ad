/*
 * Rewrites the body of a successful non-GET response to add a "requestUrl" member holding the full
 * request URL. Bodies that are text starting with { and ending with } get the member inserted as
 * their first entry. GET requests, non-200 codes, null bodies and any other text pass through
 * unchanged. The check is on the raw text only, so a body with leading whitespace is not
 * rewritten.
 */
package app.interceptor

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * 注入请求Url拦截器
 */
class RequestUrlInjectInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        val request: Request = chain.request()
        val response = chain.proceed(request)
        // The method is compared case-insensitively; GET responses return before their body is
        // buffered.
        if (request.method.lowercase(Locale.ROOT) == "get") return response
        val body = response.body
        body?.let {
            // Only code 200 is rewritten; any other code skips the block and returns the response
            // as is.
            val responseBody = if (response.code == 200) body else null
            responseBody?.let {
                val source = body.source() // Source of the response body
                // Asking for Long.MAX_VALUE bytes loads the whole body into the source's buffer,
                // so it can be read as one string.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer
                var charset: Charset = StandardCharsets.UTF_8
                val contentType = responseBody.contentType()
                if (contentType != null) {
                    // The charset comes from the Content-Type header and falls back to UTF-8 when
                    // the header or its charset parameter is missing.
                    charset = contentType.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                }
                // Clone buffer before reading from it.
                var responseBodyString = buffer.clone().readString(charset)

                //这里对responseBodyString进行处理
                if (responseBodyString.startsWith("{") && responseBodyString.endsWith("}")) {
                    val responseBodyStringBuilder = StringBuilder(responseBodyString)
                        .insert(
                            1,
                            StringBuilder()
                                .append("\"").append("requestUrl").append("\"").append(":").append("\"")
                                .append(request.url.toString())
                                .append("\"")
                                .append(if (responseBodyString.substring(1, responseBodyString.length - 1).isBlank()) "" else ",")
                                .toString()
                        )
                    responseBodyString = responseBodyStringBuilder.toString()
                } else {
                    return response
                }
                // The new body keeps the original content type and is encoded with its charset, or
                // UTF-8 when that type names none.
                return response.newBuilder()
                    .body(responseBodyString.toResponseBody(body.contentType()))
                    .build()
            }
        }
        return response
    }

}

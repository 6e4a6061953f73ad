package com.zaltevio.recognize.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Chooses between a primary host and its fallback: the primary when it answers, else the
 * fallback when that one answers, else the primary.
 */
object TestingServer {
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build()
    }

    suspend fun getServerUrl(urls: Pair<String, String>): String = withContext(Dispatchers.IO) {
        when {
            isReachable(urls.first) -> urls.first
            isReachable(urls.second) -> urls.second
            else -> urls.first
        }
    }

    /** Any HTTP answer counts: only a failed connection makes a host unreachable. */
    private fun isReachable(url: String): Boolean = try {
        client.newCall(Request.Builder().url(url).head().build()).execute().close()
        true
    } catch (e: Exception) {
        false
    }
}

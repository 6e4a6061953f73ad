package com.zaltevio.recognize.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Picks the host the app talks to. When the setting names a server (Java system property `recognize.server` or
 * environment variable `RECOGNIZE_SERVER`, e.g. http://127.0.0.1:8990/: the backend replacement in stubs/server),
 * every host resolves to it. Otherwise a (primary, fallback) pair resolves to the primary when it answers within a
 * short timeout, else to the fallback.
 */
object TestingServer {
    private const val TIMEOUT_MS = 3000

    /** The server the setting names, or null when none is set. */
    @JvmStatic
    fun setting(): String? =
        (System.getProperty("recognize.server") ?: System.getenv("RECOGNIZE_SERVER"))?.takeIf { it.isNotBlank() }

    /** [host], or the set server in its place (ending in "/" as [host] does or not). */
    @JvmStatic
    fun url(host: String): String {
        val server = setting()?.trimEnd('/') ?: return host
        return if (host.endsWith("/")) "$server/" else server
    }

    suspend fun getServerUrl(pair: Pair<String, String>): String {
        if (setting() != null) return url(pair.first)
        return withContext(Dispatchers.IO) {
            try {
                val connection = URL(pair.first).openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                connection.requestMethod = "HEAD"
                connection.responseCode
                connection.disconnect()
                pair.first
            } catch (e: Exception) {
                pair.second
            }
        }
    }
}

package com.zaltevio.recognize.utils

import android.os.Handler
import android.os.Looper
import com.zaltevio.recognize.di.AppUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Fetches the analytics certificate from [AppUrl.certificateUrl] (only after the user agreed to
 * the privacy policy) and hands its text to a callback on the main thread.
 */
object CertDownloader {
    fun downloadAndReadCert(callback: (String?) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        launchDownload(handler, callback)
    }
}

// Launched from a top-level function so that Kotlin's class for this coroutine is not named
// CertDownloader$downloadAndReadCert$1, the class that holds the posted steps (see that file).
private fun launchDownload(handler: Handler, callback: (String?) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        downloadAndReadCert(handler, callback)
    }
}

/**
 * Downloads the certificate text; the callback runs on the handler's thread with the text, or
 * with null when the request fails or answers with an error.
 */
suspend fun downloadAndReadCert(handler: Handler, callback: (String?) -> Unit) {
    val text = withContext(Dispatchers.IO) {
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()
            client.newCall(Request.Builder().url(AppUrl.certificateUrl).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    handler.post { callback(text) }
}

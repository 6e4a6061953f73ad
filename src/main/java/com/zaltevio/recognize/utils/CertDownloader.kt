package com.zaltevio.recognize.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.cert.CertListener
import app.common3.TbsInitRunnable
import app.dispatch.DispatchTask
import app.util.FontUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches the MSA certificate that the OAID SDK needs once tracking is allowed (after the privacy
 * consent). The code names no server for it, so the certificate is read from the app's assets,
 * `<package>.cert.pem` as the OAID SDK expects it; its body (without the BEGIN/END lines, which
 * OaidHelper adds) goes to the caller on the main thread, or null when there is none.
 */
object CertDownloader {

    fun downloadAndReadCert(listener: CertListener) {
        readCertInBackground(Handler(Looper.getMainLooper()), listener)
    }
}

private fun readCertInBackground(handler: Handler, listener: CertListener) {
    GlobalScope.launch(Dispatchers.IO) {
        val cert = readCert(FontUtils.appContext)
        // DispatchTask kind 23 hands the text to the listener.
        handler.post(DispatchTask(listener, cert))
    }
}

/**
 * Reads the certificate off the main thread and posts the result to [handler]: [callback] gets the
 * certificate body, or null when none could be read.
 */
suspend fun downloadAndReadCert(handler: Handler, callback: (String?) -> Unit) {
    val cert = withContext(Dispatchers.IO) { readCert(FontUtils.appContext) }
    if (cert == null) {
        // TbsInitRunnable kind 0 reports the missing certificate (null) to the callback.
        handler.post(TbsInitRunnable(callback, 0))
    } else {
        handler.post { callback(cert) }
    }
}

private fun readCert(context: Context?): String? {
    if (context == null) return null
    return try {
        val text = context.assets.open(context.packageName + ".cert.pem").bufferedReader().use { it.readText() }
        val body = text.lines()
            .filter { it.isNotBlank() && !it.startsWith("-----") }
            .joinToString("\n")
        body.ifEmpty { null }
    } catch (e: Exception) {
        null
    }
}

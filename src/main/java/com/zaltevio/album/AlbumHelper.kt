/*
 * Holds process-wide mutable state for the album module, namely a media list and host-supplied
 * callbacks. The non-null callbacks default to empty lambdas, so invoking them before setup does
 * nothing. onAlbumUtilCallBack reads and writes the same scEvent field.
 */
package com.zaltevio.album

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zaltevio.album.bean.MediaItem

object AlbumHelper {
    var mediaItems: List<MediaItem>? = null;
    var resultCallback: ((context: Activity, mimeType: ArrayList<String>, back: Boolean) -> Unit)? =
        null
    var scEvent: (hash: String) -> Unit = {}

    /** The object itself, as some callers reach it. */
    @JvmField val instance: AlbumHelper = this

    /** scEvent as the host app sets it. */
    var onAlbumUtilCallBack: (String) -> Unit
        get() = scEvent
        set(value) { scEvent = value }
    var toOcr: (context: AppCompatActivity) -> Unit = {}
    var toImage2Pdf: (context: AppCompatActivity) -> Unit = {}

    /**
     * setResult has to come before finish() for the result to reach the launching activity.
     */
    fun finishWithExit(context: Activity) {
        val intent = Intent()
        intent.putExtra("exit", true)
        context.setResult(Activity.RESULT_OK, intent)
        context.finish()
    }
}

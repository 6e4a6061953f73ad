/*
 * Adapts the album's list callback to a single-path result: only the first selected item is
 * forwarded, and an empty selection or a null onResult does nothing.
 */
package com.zaltevio.recognize.router

import android.app.Activity

internal class SelectVideoCallback(
    private val onResult: ((String) -> Unit)?
) : (Activity, ArrayList<String>, Boolean) -> Unit {
    override fun invoke(activity: Activity, mediaItems: ArrayList<String>, isSendOriginal: Boolean) {
        if (mediaItems.isNotEmpty()) {
            onResult?.invoke(mediaItems[0])
        }
    }
}

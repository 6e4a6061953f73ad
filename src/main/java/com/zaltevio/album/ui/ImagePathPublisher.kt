/*
 * Resolves a file path for each checked item on the IO dispatcher, then hands the list to the
 * global result callback on the caller's context.
 */
package com.zaltevio.album.ui

import album.ui.ImagePreviewFragment
import android.text.TextUtils
import com.zaltevio.album.AlbumHelper
import com.zaltevio.album.bean.MediaItem
import kotlinx.coroutines.withContext
import app.media.FilePathResolver
import kotlinx.coroutines.Dispatchers

suspend fun ImagePreviewFragment.publishPaths(checkList: ArrayList<MediaItem>) {
    val list = ArrayList<String>()
    withContext(Dispatchers.IO) {
            checkList.forEach { mediaItem ->
                val path = if (!TextUtils.isEmpty(mediaItem.path)) mediaItem.path!!
                else FilePathResolver.getPath(
                        baseActivity,
                        mediaItem.uri,
                        mediaItem.id
                    ).also { mediaItem.path = it }
                list.add(path)
            }
    }
    // Nothing happens when no callback is registered.
    AlbumHelper.resultCallback?.invoke(this.baseActivity, list, false)
}

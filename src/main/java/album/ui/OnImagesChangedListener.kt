/*
 * A single-method callback that takes the changed source media list and can be written as a Kotlin
 * lambda.
 */
package album.ui

import com.zaltevio.album.bean.MediaItem

/**
 * 源图片列表发生改变
 */
fun interface OnImagesChangedListener {
    fun onImagesChanged(mediaItems: ArrayList<MediaItem>)
}

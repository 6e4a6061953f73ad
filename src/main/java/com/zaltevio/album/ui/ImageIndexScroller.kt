/*
 * Moves the preview pager to the page that holds the given media item, found by the item's index
 * in the fragment's image list.
 */
package com.zaltevio.album.ui

import album.ui.ImagePreviewFragment
import com.zaltevio.album.bean.MediaItem
import app.binding2.ImageListBindingBase

internal class ImageIndexScroller(
    private val fragment: ImagePreviewFragment,
    private val binding: ImageListBindingBase
) : Function3<MediaItem, Int, Int, Unit> {

    override fun invoke(mediaItem: MediaItem, integer: Int, integer2: Int) {
        val indexOf = fragment.imageList.indexOf(mediaItem)
        // Items absent from the list leave the page unchanged.
        if (indexOf >= 0) {
            this.binding.viewpager.currentItem = indexOf
        }
    }
}

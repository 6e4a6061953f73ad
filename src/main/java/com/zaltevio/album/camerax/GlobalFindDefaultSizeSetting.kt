/*
 * Chooses a default camera size through a replaceable lambda, with findDefaultSize as the built-in
 * rule.
 */
package com.zaltevio.album.camerax

import camera.size.CameraSize

internal object GlobalFindDefaultSizeSetting {
    var findDefaultSizeAction: (List<CameraSize>) -> CameraSize = {
        findDefaultSize(it)
    }

    /**
     * 取第一个像素数小于 3000*3000 的尺寸，没有则取列表第一个
     */
    @JvmStatic
    fun findDefaultSize(cameraSizeList: List<CameraSize>): CameraSize {
        val qualifiedCameraSizeList = mutableListOf<CameraSize>()
        cameraSizeList.forEach {
            // For example, 4000x3000 exceeds the 9,000,000-pixel limit but 2592x1944 stays under
            // it.
            if (it.width * it.height < 3000 * 3000) {
                qualifiedCameraSizeList.add(it)
            }
        }
        if (qualifiedCameraSizeList.isNotEmpty()) {
            return qualifiedCameraSizeList[0]
        } else if (cameraSizeList.isNotEmpty()) {
            return cameraSizeList[0]
        }
        // An empty list yields a default-constructed CameraSize.
        return CameraSize()
    }
}

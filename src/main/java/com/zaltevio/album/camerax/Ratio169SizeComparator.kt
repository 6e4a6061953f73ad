/*
 * Orders camera sizes by pixel area, smallest first, to find the smallest 16:9 size.
 */
package com.zaltevio.album.camerax

import camera.size.CameraSize

class Ratio169SizeComparator : Comparator<CameraSize> {
    override fun compare(o1: CameraSize, o2: CameraSize): Int {
        val s1 = o1.width * o1.height
        val s2 = o2.width * o2.height
        return s1.compareTo(s2)
    }
}

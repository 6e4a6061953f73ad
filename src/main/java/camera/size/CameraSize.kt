/*
 * Width-height pair, -1 by default, printed like CameraSize(640x480).
 */
package camera.size

import android.util.Size

data class CameraSize(val width: Int = -1, val height: Int = -1) {
    fun toSize(): Size = Size(width, height)
    override fun toString(): String = "CameraSize($width" + 'x' + "$height)"
}

/*
 * Abstract holder of one lateinit Bitmap; reading it before assignment throws.
 */
package app.camera

import android.graphics.Bitmap

abstract class BitmapHolder() {
    lateinit var bitmapBuffer: Bitmap
}

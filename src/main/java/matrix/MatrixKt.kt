/*
 * Builds a new matrix that only translates by the given offsets.
 */
package matrix

import android.graphics.Matrix

fun translationMatrix(x: Float, y: Float): Matrix {
    return Matrix().apply {
        setTranslate(x, y)
    }
}

/*
 * Bundles a doodle's stroke list with a step count, a width and height, a display rectangle and an
 * untyped path value.
 */
package app.doodle

import android.graphics.RectF

data class DrawConfig(
        val drawBeanList: MutableList<DrawBean>,
        val drawStep: Int,
        val originalPath: Any,
        val width: Int,
        val height: Int,
        val showRect: RectF
)

/*
 * Holds one doodle stroke: its path, its stroke width, and whether it erases.
 */
package app.doodle

import android.graphics.Path

data class DrawBean(
        val path: Path,
        val paintWidth: Float,
        val isErase: Boolean
)

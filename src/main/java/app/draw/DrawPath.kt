/*
 * Holds a mutable, nullable Path together with a nullable Paint.
 */
package app.draw

import android.graphics.Paint
import android.graphics.Path

data class DrawPath(var path: Path? = null, var paint: Paint? = null)

/*
 * Holds two-colour ARGB int arrays: each solid colour repeats one value twice, and each gradient
 * pairs a colour with opaque white.
 */
package app.common3

object GradientColors {
    val BLUE = intArrayOf(0xFF3C90E8.toInt(), 0xFF3C90E8.toInt())
    val RED = intArrayOf(0xFFF00001.toInt(), 0xFFF00001.toInt())
    val WHITE = intArrayOf(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt())
    val BLUE_GRADIENT = intArrayOf(0xFF3C90E8.toInt(), 0xFFFFFFFF.toInt())
    val RED_GRADIENT = intArrayOf(0xFFF00001.toInt(), 0xFFFFFFFF.toInt())
    val GRAY_GRADIENT = intArrayOf(0xFF9D9D9D.toInt(), 0xFFFFFFFF.toInt())
}

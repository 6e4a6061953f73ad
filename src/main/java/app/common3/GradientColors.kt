package app.common3

object GradientColors {
    /**
     * Each array holds two ARGB colors; toInt() is needed because these hex literals exceed Int
     * range and are typed Long.
     */
    val GRADIENT_1 = intArrayOf(0xFF3C90E8.toInt(), 0xFF3C90E8.toInt())
    val GRADIENT_2 = intArrayOf(0xFFF00001.toInt(), 0xFFF00001.toInt())
    val GRADIENT_3 = intArrayOf(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt())
    val GRADIENT_4 = intArrayOf(0xFF3C90E8.toInt(), 0xFFFFFFFF.toInt())
    val GRADIENT_5 = intArrayOf(0xFFF00001.toInt(), 0xFFFFFFFF.toInt())
    val GRADIENT_6 = intArrayOf(0xFF9D9D9D.toInt(), 0xFFFFFFFF.toInt())
}

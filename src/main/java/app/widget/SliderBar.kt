package app.widget

/** Slider whose listener is told the current count as the slider moves. */
class SliderBar {
    interface SliderListener {
        fun updateCountText(value: Int)
    }
}

package com.zaltevio.recognize.ui.fragment.area

import app.measure2.AngleMeasureActivity as AngelMeasureFragment
import app.ui.binding.ProtractorBinding

// Resets the protractor and reports the current angle to its listener.
class ResetProtractorAction(private val fragment: AngelMeasureFragment): () -> Unit {
    override fun invoke() {
        with(fragment) {
            (mDataBinding as ProtractorBinding).protractorView.apply {
                // The points are reset before the redraw, and the angle is read afterwards, so the
                // listener gets the reset angle.
                initPoints()
                invalidate()
            }.run { angleListener?.updateCountText(angle) }
        }
    }
}

/*
 * Keeps the area fragment's polygon buttons in step with the point counts the polygon view
 * reports. Redo depends on movePoint, while undo and clear depend on allPoint. Complete needs at
 * least three points. Border clicks are ignored.
 */
package app.measure2

import com.bravotra.mesurecore.view.PolygonView
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureAreaFragment
import app.ui.binding.PolygonBinding

class AreaPolygonListener(val fragment: AutoMeasureAreaFragment): PolygonView.BorderClickListener {

    override fun onBorderClick(index: Int) {

    }

    /**
     * Each call recomputes every button from the two counts alone, so no earlier state carries
     * over. For example, movePoint 0 and allPoint 2 disable redo and enable undo and clear, while
     * complete stays off.
     */
    override fun onPointsChanged(movePoint: Int, allPoint: Int) {
        with(fragment.mDataBinding as PolygonBinding) {
            fragment.setViewEnabled(
                btnRedo,
                movePoint > 0,
                changeEnabled = true
            )
            fragment.setViewEnabled(
                btnUndo,
                allPoint > 0,
                changeEnabled = true
            )
            fragment.setViewEnabled(
                btnClear,
                allPoint > 0,
                changeEnabled = true
            )
            // Complete needs three points: allPoint 3 enables it, and 2 leaves it off. Unlike the
            // three buttons above, this call passes changeEnabled as false.
            fragment.setViewEnabled(
                btnComplete,
                allPoint > 2,
                changeEnabled = false
            )

            // Once closed, complete is disabled again and unit and height go to the view; height
            // falls back to 1 when unset.
            if (polygonView.isClosed()) {
                fragment.setViewEnabled(
                    btnComplete,
                    false,
                    changeEnabled = false
                )
                polygonView.setUnit(fragment.mUnit)
                polygonView.setMeasuredHeight(fragment.mHeight)
            }
        }
    }

}

/*
 * Runs applyRotation on its RotationLayout; RotationLayoutListener posts it once an animation
 * ends.
 */
package app.doodle

import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.RotationLayout.Companion.applyRotation

class RotationRunnable(val layout: RotationLayout): Runnable {
    override fun run() {
        layout.applyRotation()
    }

}

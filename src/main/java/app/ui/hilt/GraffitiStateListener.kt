/*
 * Mirrors the drawing view's undo and redo availability in the toolbar: the fifth and second
 * frames are selected when nothing can be undone, the third when nothing can be redone, and the
 * title dims while undo is possible.
 */
package app.ui.hilt

import app.ui.binding.GraffitiBinding
import com.zaltevio.recognize.ui.view.graffiti.GraffitiView

class GraffitiStateListener(
    private val binding: GraffitiBinding
) : GraffitiView.OnPathChangeListener {
    override fun onPathChanged(canUndo: Boolean, canRedo: Boolean) {
        binding.fifthFrame.isSelected = !canUndo
        binding.titleText.alpha = if (canUndo) 0.7f else 1.0f
        binding.secondFrame.isSelected = !canUndo
        binding.thirdFrame.isSelected = !canRedo
    }
}

/*
 * When the animation ends, takes a picture with the fragment's current camera rotation and a new
 * empty list, then makes the camera preview divider unclickable; the other callbacks are empty.
 */
package app.ui.hilt

import android.animation.Animator
import app.ui.binding.CameraPreviewBinding
import com.zaltevio.recognize.ui.fragment.RCAddImageFragment

class AddImageResetListener(
    private val fragment: RCAddImageFragment,
) : Animator.AnimatorListener{
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.takePicture(fragment.cameraRotation, ArrayList())
        (fragment.binding as CameraPreviewBinding).divider.isClickable = false
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}

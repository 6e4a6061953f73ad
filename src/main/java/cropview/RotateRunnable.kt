package cropview

import com.zaltevio.recognize.ui.view.SmartCropImageView

/**
 * Turns the crop view by degree once it runs (posted, so the view is laid out first).
 */
class RotateRunnable(private val view: SmartCropImageView, private val degree: Int) : Runnable {
    override fun run() {
        view.rotate(degree)
    }
}

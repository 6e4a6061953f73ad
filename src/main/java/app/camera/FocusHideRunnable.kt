package app.camera

import com.zaltevio.album.camerax.FocusImageView

/** Hides the focus frame once the focus result was shown (result 1 success, 0 failure). */
class FocusHideRunnable(private val focusView: FocusImageView, private val result: Int) : Runnable {
    override fun run() {
        focusView.clearAnimation()
        focusView.visibility = android.view.View.GONE
    }
}

/*
 * Runnable that handles a completed camera future for a CameraFragment, and which constructor is
 * used fixes its mode. Mode 0 stores the future's ProcessCameraProvider in the fragment, then
 * binds the use cases and logs any binding error. The other mode reads a FocusMeteringResult and
 * shows the focus view's success or failure image. It then posts a FocusHideRunnable after 1000
 * ms, with flag 1 on success or 0 on failure. future.get() blocks until the future completes, so
 * running this earlier stalls the calling thread.
 */
package app.camera

import androidx.camera.core.FocusMeteringResult
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.zaltevio.album.camerax.CameraFragment

internal class CameraTask : Runnable {
    private val mode: Int
    private val future: ListenableFuture<*>
    private val fragment: CameraFragment

    override fun run() {
        when (mode) {
            0 -> {
                fragment.cameraProvider = future.get() as ProcessCameraProvider?
                try {
                    fragment.bindCameraUseCases()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> try {
                val result = future.get()
                if ((result as FocusMeteringResult).isFocusSuccessful) {
                    fragment.focusView.setImageResource(fragment.focusView.successResource)
                    fragment.focusView.focusHandler.apply {
                        this.removeCallbacks(null, null)
                        this.postDelayed(
                            FocusHideRunnable(fragment.focusView, 1),
                            1000L
                        )
                    }
                } else {
                    fragment.focusView.setImageResource(fragment.focusView.failureResource)
                    fragment.focusView.focusHandler.apply {
                        this.removeCallbacks(null, null)
                        this.postDelayed(
                            FocusHideRunnable(fragment.focusView, 0),
                            1000L
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The other constructor takes the same parameters in reverse order; this future-first order
     * selects the focus-result mode.
     */
    constructor(future: ListenableFuture<*>, fragment: CameraFragment) {
        this.mode = 1
        this.future = future
        this.fragment = fragment
    }

    /**
     * This fragment-first order selects mode 0, the provider-binding path.
     */
    constructor(fragment: CameraFragment, future: ListenableFuture<*>) {
        this.mode = 0
        this.fragment = fragment
        this.future = future
    }
}

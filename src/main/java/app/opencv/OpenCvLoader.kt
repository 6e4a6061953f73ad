package app.opencv

import android.util.Log

/**
 * The OpenCV load callback the app hands to SmartCropper.init; it is told the load status and
 * logs it.
 */
object OpenCvLoader {
    val loaderCallback: (Int) -> Unit = { status ->
        Log.d("OpenCvLoader", "OpenCV loaded with status $status")
    }
}

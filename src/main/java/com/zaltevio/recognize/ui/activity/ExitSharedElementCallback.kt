package com.zaltevio.recognize.ui.activity

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcelable
import android.view.View
import androidx.core.app.SharedElementCallback

/**
 * Exit-side shared-element callback with the same logic as the enter one: opaque view first, then
 * the default snapshot.
 */
class ExitSharedElementCallback: SharedElementCallback() {
    override fun onCaptureSharedElementSnapshot(
        sharedElement: View?,
        viewToGlobalMatrix: Matrix?,
        screenBounds: RectF?,
    ): Parcelable {
        // Null views skip this step and go straight to the superclass.
        if (sharedElement != null) {
            // This change is permanent; the view keeps alpha 1 after the transition.
            sharedElement.alpha = 1f
        }
        return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds)
    }
}

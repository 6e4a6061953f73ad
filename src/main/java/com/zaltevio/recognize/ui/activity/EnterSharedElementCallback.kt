/*
 * Enter-side shared-element callback: it makes each non-null shared view fully opaque, then lets
 * the default implementation capture the snapshot.
 */
package com.zaltevio.recognize.ui.activity

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcelable
import android.view.View
import androidx.core.app.SharedElementCallback

class EnterSharedElementCallback: SharedElementCallback() {
    override fun onCaptureSharedElementSnapshot(
        sharedElement: View?,
        viewToGlobalMatrix: Matrix?,
        screenBounds: RectF?,
    ): Parcelable {
        // A null view is passed on to the superclass without any change.
        if (sharedElement != null) {
            // The alpha stays at 1 after capture; nothing restores the earlier value.
            sharedElement.alpha = 1f
        }
        return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds)
    }
}

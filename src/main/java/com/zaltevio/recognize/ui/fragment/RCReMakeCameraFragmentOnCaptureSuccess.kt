/*
 * Finishes a capture by showing progress, then crops and rotates the photo on the IO dispatcher
 * while spacer is visible, or keeps the original path otherwise. On Main it hides the progress and
 * posts the result with its corner points before leaving.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.PointF
import app.common3.OcrResultFactory
import app.ext.isVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RCReMakeCameraFragment.handleCaptureSuccess(photoPath: String, points: ArrayList<PointF>) {
    showProgress2()
    withContext(Dispatchers.IO) {
        val viewImageMask = mDataBinding.spacer
        val savePath = if (viewImageMask.isVisible()) {
            getCropAndRotatePhoto(photoPath)
        } else {
            photoPath
        }
        withContext(Dispatchers.Main) {
            dismissProgress2()
            postRemakeImageAndBack(OcrResultFactory.createResultWithPoints(savePath, points))
        }
    }
}

/*
 * Finds an erase demo image that suits the preview's shape, reusing a cached file when one exists,
 * and passes it to the current page helper as an empty OCR result.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.local.getEraseDemoImagePath
import com.zaltevio.recognize.utils.FileUtils
import app.common3.OcrResultFactory
import java.io.File

suspend fun MainFunctionFragment.handlerErasePageDemo() {
    // pick the demo image that matches the preview's aspect ratio
    val useVertical: Boolean =
        mDataBinding.bottomLayout.measuredHeight * 1f / mDataBinding.bottomLayout.measuredWidth < 1.7

    // A height of 1600 over a width of 1000 gives 1.6, which is below 1.7, so the 0304 file is
    // used; a zero width gives Infinity or NaN and selects 0916.
    val filePath: String = FileUtils.getCacheRoot().let {
        File(it, "erase_demo_${if (useVertical) "0304" else "0916"}.jpg").absolutePath
    }
    val finalPath: String = if (File(filePath).exists()) {
        filePath
    } else {
        // If the file is missing, getEraseDemoImagePath runs through ioExecute with the target
        // path, and the path it returns is used.
        ioExecute { getEraseDemoImagePath(useVertical, filePath) }
    }

    // If no helper is current, nothing happens.
    currentHelper?.handlerCamera(OcrResultFactory.createEmptyResult(finalPath), baseActivity, 0)
}

/*
 * Entry point of the crop-save chain: saveCropImage wraps saveCropImageIo, which runs
 * saveCropBitmap.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import app.ui.hilt.ConvertViewModel

/**
 * 功能描述:保存裁剪图片
 */

internal suspend fun ConvertViewModel.saveCropImage(task: () -> Bitmap?) {

    callSafely(withLoading = true, block = {
        saveCropImageIo(task)
    })
}

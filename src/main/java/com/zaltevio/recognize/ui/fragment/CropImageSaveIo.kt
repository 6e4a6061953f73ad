/*
 * Middle step between saveCropImage and saveCropBitmap; the crop task itself runs inside the
 * ioExecute block.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import app.ui.hilt.ConvertViewModel
import com.zaltevio.recognize.ext.ioExecute

/**
 * 功能描述:在IO线程中保存裁剪图片
 */
internal suspend fun ConvertViewModel.saveCropImageIo(task: () -> Bitmap?) {
    ioExecute {
        saveCropBitmap(task)
    }
}

/*
 * Last step of the chain: runs the crop task, saves its bitmap, and posts the saved path to text.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import app.ui.hilt.ConvertViewModel
import com.zaltevio.recognize.utils.FileUtils

/**
 * 功能描述:执行裁剪任务并保存图片,成功后发布图片路径
 */
internal suspend fun ConvertViewModel.saveCropBitmap(task: () -> Bitmap?) {
    val bitmap = task() ?: let {
        showError("裁剪失败")
        return
    }

    val path = FileUtils.saveBitmap(bitmap) ?: let {
        showError("裁剪失败")
        return
    }


    // postValue can be called off the main thread.
    text.postValue(path)

}

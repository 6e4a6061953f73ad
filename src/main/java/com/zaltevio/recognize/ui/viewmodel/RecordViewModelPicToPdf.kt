/*
 * Hides loading, then posts the image-to-PDF error code to errorCode.
 */
package com.zaltevio.recognize.ui.viewmodel

/**
 * 显示图片转PDF错误
 */
@Suppress("NOTHING_TO_INLINE")
inline fun RecordViewModel.showPicToPdfError() {
    hideLoading()
    errorCode.postValue(2131821009)
}

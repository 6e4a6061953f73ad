/*
 * Runs fetchCloudControlState inside callSafely, passing ToastType.NONE as the toast type.
 */
package com.zaltevio.recognize.ui.activity

import com.zaltevio.frame.base.ToastType

suspend fun MainActivity.MainViewModel.getCloudControlState() {
    callSafely(type = ToastType.NONE) {
        fetchCloudControlState()
    }
}

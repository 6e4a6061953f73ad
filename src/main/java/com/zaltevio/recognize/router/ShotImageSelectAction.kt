/*
 * Reopens photo selection with the just-shot image preselected, passing 30 and check mode 2, and
 * sends the picks to ShotImageSelectionCallback.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity

internal class ShotImageSelectAction(
    private val activity: AppCompatActivity,
    private val shotImage: String // 拍摄的图片路径
) : () -> Unit {
    override fun invoke() {
        RouterUtils.requestPhotoSelection(
            activity,
            30,
            arrayListOf(shotImage),
            checkMode = 2,
            func = ShotImageSelectionCallback
        )
    }
}

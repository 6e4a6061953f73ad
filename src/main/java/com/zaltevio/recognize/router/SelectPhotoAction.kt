/*
 * Opens the album activity to pick images, first registering func as the shared album result
 * callback. Selection counts, type filters, preselected paths and the camera flag travel to the
 * album as intent extras.
 */
package com.zaltevio.recognize.router

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zaltevio.album.AlbumHelper
import com.zaltevio.album.MediaOptions
import com.zaltevio.album.MimeType
import com.zaltevio.album.ui.RCAlbumActivity

internal class SelectPhotoAction(
    private val max: Int,
    private val activity: AppCompatActivity,
    private val checkList: ArrayList<String>, // 已选中的图片
    private val min: Int, // 最大可选数量
    private val all: Boolean, // 是否加载所有图片
    private val mimeTypes: ArrayList<MimeType>?, // 可选类型
   private val excludedMimeTypes: ArrayList<MimeType>?, // 不可选类型
    private val cameraFlag: Int,
    private val enableDemo: Boolean,
    private val func: (Activity, ArrayList<String>, isOriginImage: Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The callback lives in a shared slot on AlbumHelper, so it must be set before the
        // activity starts, and a later action replaces it.
        AlbumHelper.resultCallback = func
        val intent = Intent(activity, RCAlbumActivity::class.java)

        val options = MediaOptions().apply {
            theme = 100
            enableCapture = enableDemo
            minCount = max
            maxCount = min
            gridSpan = 2
        }

        // An explicit allowed list takes priority; otherwise all loads every type minus any
        // excluded types; otherwise only JPEG, PNG and HEIC are allowed. For example, mimeTypes
        // null and all false gives the three-image default, and excludedMimeTypes is ignored.
        if (mimeTypes != null) {
            options.allowedTypes = mimeTypes
        } else if (all) {
            excludedMimeTypes?.let {  options.excludedTypes = it }
        } else {
            options.allowedTypes = arrayListOf(MimeType.JPEG, MimeType.PNG,MimeType.HEIC)
        }

        intent.putExtra("options", options)
        intent.putStringArrayListExtra("checkList", checkList)
        // The fragment is named by a literal class-name string, which has to be updated by hand if
        // that class moves.
        intent.putExtra("KEY_FRAGMENT_NAME", "com.zaltevio.album.ui.ImageListFragment")
        intent.putExtra("cameraFlag", cameraFlag)


        activity.startActivity(intent)
    }
}

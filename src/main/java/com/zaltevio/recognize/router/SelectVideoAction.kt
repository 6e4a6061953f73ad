/*
 * Opens the album activity for a single video pick, wrapping onResult in a SelectVideoCallback
 * that becomes the shared album callback. The limits and accepted container types are fixed here.
 */
package com.zaltevio.recognize.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zaltevio.album.AlbumHelper
import com.zaltevio.album.MediaOptions
import com.zaltevio.album.MimeType
import com.zaltevio.album.ui.ImageListFragment
import com.zaltevio.album.ui.RCAlbumActivity

internal class SelectVideoAction(
    private val activity: AppCompatActivity,
    private val onResult: ((String) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val func=SelectVideoCallback(onResult)
        // An empty list means no video is preselected.
        val checkList= ArrayList<String>()

        AlbumHelper.resultCallback = func
        val intent = Intent(activity, RCAlbumActivity::class.java)
        val options = MediaOptions().apply {
            theme = 100
            minCount = 1
            maxCount = 1
            gridSpan = 1

            // 3 × 60 × 60 × 1000 gives 10,800,000 ms, and 200 × 1024 × 1024 gives 209,715,200
            // bytes; the trailing L makes each product a Long.
            maxDuration = 3 * 60 * 60 * 1000L // 3小时 = 3 * 60 分钟 * 60 秒 * 1000 毫秒
            maxSize = 200 * 1024 * 1024L // 200M


            allowedTypes = arrayListOf(MimeType.MP4,MimeType.MKV,MimeType.QUICKTIME,MimeType.AVI,MimeType.OGG,MimeType.FLV,MimeType.F4V)
        }

        intent.putExtra("options", options)
        intent.putStringArrayListExtra("checkList", checkList)
        // Unlike the photo action, the fragment name comes from the class reference, so it follows
        // renames.
        intent.putExtra("KEY_FRAGMENT_NAME", ImageListFragment::class.java.name)
        intent.putExtra("cameraFlag", 1)

        activity.startActivity(intent)
    }
}

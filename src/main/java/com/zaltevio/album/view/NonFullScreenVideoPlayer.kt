/*
 * Video player view from the JZVD library that keeps its standard player behavior but inflates its
 * own layout.
 */
package com.zaltevio.album.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd
import com.zaltevio.album.R

class NonFullScreenVideoPlayer(context: Context?, attrs: AttributeSet?) :
    JzvdStd(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.layout_non_full_video_player
    }

}

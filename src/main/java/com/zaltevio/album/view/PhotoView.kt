package com.zaltevio.album.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The album preview's view for an image of unknown size: the whole picture fitted into the page. */
class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
